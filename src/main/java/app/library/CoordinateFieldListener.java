/*
 * Keeps one coordinate of a SpiceElement in step with the text typed into a SpinnerField. Each
 * insert or removal in the field's document calls applyValue, which reads the whole text, parses
 * it as an integer or evaluates it as an expression, and sets x or y depending on the axis
 * character. It then re-applies the current style and turns the field white. Text that cannot be
 * read turns the field red.
 */
package app.library;

import java.awt.Color;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import app.ui.SpinnerField;

final class CoordinateFieldListener implements DocumentListener
{
	private SpiceElement component;
	private char axis;
	private SpinnerField field;

	public CoordinateFieldListener(char axis, SpiceElement component,
			SpinnerField field)
	{
		this.axis = axis;
		this.component = component;
		this.field = field;
	}

	@Override
	public final void changedUpdate(DocumentEvent e)
	{
	}

	@Override
	public final void insertUpdate(DocumentEvent e)
	{

		applyValue(e);
	}

	@Override
	public final void removeUpdate(DocumentEvent e)
	{
		applyValue(e);
	}

	private void applyValue(DocumentEvent e)
	{
		Document document = e.getDocument();
		try
		{
			// Commas and periods are stripped before parsing, so "1,200" and "1.200" both become
			// "1200" and give 1200.
			String text = document.getText(0, document.getLength()).replaceAll("", "")
					.replace(",", "").replace(".", "");
			int value = 0;
			try
			{
				value = Integer.parseInt(text);
			} catch (NumberFormatException ef)
			{
				// Text that is neither an integer nor an expression only turns the field red; the
				// element's position is left as it was.
				if (!StringUtil.isExpression(text))
				{
					field.getEditorField().setBackground(Color.RED);
					return;
				}
				value = StringUtil.evaluate(text);
			}
			if (axis == 'x')
			{
				component.setX(value);
			} else if (axis == 'y')
			{
				component.setY(value);
			} else
			{
				throw new IllegalArgumentException(axis + "");
			}
			/*
			 * the user changed a value and it is applied to the editor
			 */
			App.enforceStyle(Colors.current());
			// The white background is set only after the coordinate was applied, so it clears a
			// red mark left by an earlier bad entry.
			field.getEditorField().setBackground(Color.WHITE);
		} catch (Exception f)
		{
		}
	}
}
