/*
 * Groups wires into one net. Each new Schematic is registered in LibrarySource.schematics(), and
 * the EAGLE constructor creates a Wire for each "<wire" element. addWire links the wire back to
 * this net and clears the cached primary wire, so findPrimaryWire recomputes it on its next call.
 */
package app.library;

import java.awt.Color;
import java.util.LinkedList;

public final class Schematic
{
	public String label;
	public Color color = Colors.defaultColor();
	Wire cachedWire;
	public Sheet owner = null;
	
	/** the wires of this Schematic */
	public LinkedList<Wire> wires = new LinkedList<Wire>();
		
	public final void addWire(final Wire wire)
	{
		this.wires.add(wire);
		wire.net = this;
		this.cachedWire = null;
	}

	public Schematic()
	{
		LibrarySource.schematics().add(this);
	}

	public Schematic(final String text, final LibrarySource source)
	{
		this();
		if (LibrarySource.format() == SchematicFormat.EAGLE)
		{
			try
			{
				// A missing name attribute raises NullPointerException, which is caught and leaves
				// label null.
				this.label = StringUtil.unquote(TagParser.attribute("name=", text));
			}
			catch (final NullPointerException e)
			{
			}
			// The marker placed before every "<" splits the text into one item per tag.
			final String items[] = text.replace("<", "ß<").split("ß");
			for (final String item : items)
				if (item.startsWith("<wire"))
					addWire(new Wire(item, source, source));
		}
		else
		{
			// Any other format is removed from the list again before throwing, so no half-built
			// Schematic stays registered.
			LibrarySource.schematics().remove(this);
			throw new IllegalArgumentException();
		}
	}
	
	/** changes the color of this Schematic */
	public final void setColor(final Color color)
	{
		this.color = color;
		AppState.update(Colors.highlight());
	}

	/** the valid wire of highest rank whose both ends lie on ground */
	public final Wire findPrimaryWire()
	{
		if (this.cachedWire == null)
		{
			Wire result = null;
			int bestRank = -1;
			for (Wire wire : this.wires)
				if (wire.valid && wire.ends()[0].net == App.ground() && wire.ends()[1].net == App.ground())
				{
					final int rank = wire.rank();
					if (rank > bestRank)
					{
						bestRank = rank;
						result = wire;
					}
				}
			this.cachedWire = result;
		}
		return this.cachedWire;
	}
}
