/*
 * Describes a signal source tied to a pin as a Sheet with a symmetric value range. A wire pin
 * resolves to a pin on its net and uses the simulation's maximum voltage; a pin whose element has
 * type code 'c' or 'f' uses itself and the maximum current. Both set values to minus and plus that
 * magnitude around offset 0, then call rebuildValues. Any other type code shows a message and
 * throws.
 */
package app.library;

import javax.swing.JOptionPane;

import analysis.Springs;
import app.ui.MessageBox;

public final class SourceSpec extends Sheet
{
	public final Pin source;
	public byte curveFill=Settings.get(Key.CURVE_FILL_DEFAULT);

	@Override
	public final int getOrder()
	{
		return Integer.MIN_VALUE + 1;
	}

	/** the name of the source pin's net */
	@Override
	public final String getName()
	{
		return source.getNetName();
	}

	/**
	 * Only the first four quantityNames are searched. An unknown name shows an error box before
	 * throwing, so callers use it as a check and ignore the index.
	 */
	private static int findUnitIndex(String quantity)
	{
		for (int i = 0; i < 4; i++)
		{
			if (UnitValueParser.quantityNames[i].contentEquals(quantity))
			{
				return i;
			}
		}
		String message = "quantity " + quantity + " not found";
		MessageBox.show(message, "ERROR", JOptionPane.OK_OPTION);
		throw new IllegalArgumentException(message);
	}

	public SourceSpec(Pin pin)
	{
		double magnitude;
		final char kind = pin.element.getTypeCode();
		if (kind == 'w')
		{
			this.source = Springs.findPin(((Wire) pin.element).net);
			findUnitIndex("voltage");
			try
			{
				magnitude = AppWindow.getSimulation().getMaxVoltage();
			} catch (NullPointerException ex)
			{
				// Without a simulation the range falls back to magnitude 10, giving values {-10,
				// 10}.
				magnitude = 10;
			}
			this.offset = 0;
			this.values = new double[]
			{ -magnitude, +magnitude, };
			rebuildValues();
		} else if (kind == 'c' || kind == 'f')
		{
			this.source = pin;
			findUnitIndex("current");
			magnitude = AppWindow.getSimulation().getMaxCurrent();
			this.offset = 0;
			this.values = new double[]
			{ -magnitude, +magnitude, };
			rebuildValues();
		} else
		{
			final byte[] message =
			{ };
			MessageBox.show(message, new byte[]{}, JOptionPane.OK_OPTION);
			throw new IllegalArgumentException();
		}
	}
}
