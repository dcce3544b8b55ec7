/*
 * Builds the side-bar panel that shows the properties of the selected Element. rebuild clears the
 * panel and, when maximized, adds a title label and an info label, plus a scroll pane whose
 * content depends on the kind of element. When not maximized it shows a narrow "..." strip. For a
 * spice component the content chains a description, datasheet links, alternative-component
 * buttons, pin rows, x/y spinner fields, a details button and one row per key/value pair.
 * setComponent and refresh decide when to rebuild, updateSpinners retunes the spinners kept from
 * the last rebuild, and describe produces the plain-text dump shown for most element kinds.
 */
package app.library;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpinnerNumberModel;
import javax.swing.SpringLayout;

import analysis.Element;
import analysis.Labels;
import analysis.Springs;
import app.ui.AutoSizeTextArea;
import app.ui.HoverLabel;
import app.ui.InputRow;
import app.ui.Layouts;
import app.ui.Row;
import app.ui.SpinnerField;

public final class PropertiesPanel extends BasePanel
{
	/**
	 * Assigned in the constructor, so it refers to the panel constructed last.
	 */
	static PropertiesPanel instance;
	private SpringLayout layout;
	/**
	 * Shared preferred size for the full-width buttons, links and rows built in rebuild.
	 */
	static final Dimension fieldSize = new Dimension(194, 30);
	HoverLabel swatchButton;
	HoverLabel subsheetButton;
	private HoverLabel nameLabel, infoLabel;
	Row[] pinRows;
	/**
	 * Set only while a spice component is shown; rebuild nulls them first, so updateSpinners skips
	 * fields from an earlier selection.
	 */
	private SpinnerField xField = null, yField = null;
	private ComponentHolder componentButtons = null;
	/**
	 * The element being shown; null shows a prompt text instead of properties.
	 */
	Element selected;

	/**
	 * Adapts the step of the x/y spinners to the current view scale
	 */
	public final void updateSpinners()
	{
		// The raw step is |(int)(2 / scale)|, so a scale of 0.25 gives 8 and a scale of 4 gives 0;
		// Springs.clamp then combines it with 1.
		float scaleX = ViewScale.getScaleX();
		float scaleY = ViewScale.getScaleY();
		if (xField != null)
		{
			int step = Springs.clamp(1, Math.abs((int) (2 / scaleX)));
			// The new model keeps the field's current value and the full int range, so only the
			// step differs from the previous model.
			SpinnerNumberModel stepModel = new SpinnerNumberModel(
					xField.getValue(), Integer.MIN_VALUE, Integer.MAX_VALUE,
					step);
			xField.spinner.setModel(stepModel);
		}
		if (yField != null)
		{
			int step = Springs.clamp(1, Math.abs((int) (2 / scaleY)));
			SpinnerNumberModel stepModel = new SpinnerNumberModel(
					yField.getValue(), Integer.MIN_VALUE, Integer.MAX_VALUE,
					step);
			yField.spinner.setModel(stepModel);
		}
	}

	public PropertiesPanel(SideBar sideBar)
	{
		super(sideBar);
		layout = new SpringLayout();
		this.setLayout(layout);
		instance = this;
	}

	public final void rebuild(boolean maximized, int minwidth)
	{
		// Clearing the children and the spinner references lets each branch below start from an
		// empty panel.
		this.removeAll();
		componentButtons = null;
		xField = null;
		yField = null;
		if (maximized)
		{
			// Only the details button in the spice branch uses this size: 4 pixels narrower than
			// the panel and 28 high.
			Dimension closeSize = new Dimension(getWidth() - 4, 28);
			nameLabel = new HoverLabel("", layout);
			// When Layouts.isShort reports true, the title goes into the tooltip rather than the
			// label text.
			if (Layouts.isShort(nameLabel))
			{
				nameLabel.setToolTipText(Texts.get(TextKey.TITLE));
			} else
			{
				nameLabel.setText(Texts.get(TextKey.TITLE));
			}
			nameLabel.setHorizontalAlignment(HoverLabel.RIGHT);
			Springs.placeFirst(nameLabel, this, layout);
			// The west edge is tied to the label's own east edge, which fixes its width at 98
			// pixels.
			layout.putConstraint(SpringLayout.WEST, nameLabel, -98,
					SpringLayout.EAST, nameLabel);
			infoLabel = new HoverLabel(null, layout);
			if (Layouts.isNarrow(infoLabel))
			{
				infoLabel.setToolTipText(Texts.get(TextKey.INFO));
			} else
			{
				infoLabel.setText(Texts.get(TextKey.INFO));
			}
			Springs.place(infoLabel, this, layout);
			// The info label ends 2 pixels left of the name label, and the scroll pane is later
			// placed below it.
			layout.putConstraint(SpringLayout.EAST, infoLabel, -2,
					SpringLayout.WEST, nameLabel);
			track(infoLabel);
			// This index selects the entries of Labels.NAMES and Labels.TITLES used for the wire
			// buttons.
			byte lang = Settings.languageIndex(Options.guiLang);

			int[] minsize;

			/*
			 * generate detail view
			 */
			Dimension minPanelSize;
			// setComponent passes -1 and so gets the 200-pixel minimum; refresh passes the current
			// width plus 50, e.g. 300 becomes 350.
			if (minwidth <= 0)
			{
				minPanelSize = new Dimension(200, sideBar.getHeight()); // at least 200
			} else
			{
				minPanelSize = new Dimension(minwidth, sideBar.getHeight());
			}
			setPreferredSize(minPanelSize);

			// The content is laid out in its own container with its own SpringLayout; each branch
			// fills it and sets minsize, which becomes its preferred size inside the scroll pane.
			Container contentholder = new Container();
			SpringLayout contentlayout = new SpringLayout();
			contentholder.setLayout(contentlayout);

			// The checks are tried in order, so an element with a subsheet takes the subsheet
			// branch even if it is also a label, wire or spice element.
			if (selected == null)
			{
				AutoSizeTextArea content = new AutoSizeTextArea("please select a component or wire");
				Springs.place(content, contentholder, contentlayout, 0);
				minsize = new int[]
				{ 10, 10 };
			} else if (selected.hasSubsheet())
			{
				/*
				 * button to open subsheet
				 */
				subsheetButton = new HoverLabel("view subsheet", layout);
				subsheetButton.setPreferredSize(fieldSize);
				Layouts.styleButton(subsheetButton);
				subsheetButton.addMouseListener(new SubsheetClickListener(this));
				Springs.place(subsheetButton, contentholder, contentlayout, 0);
				Springs.pinEdge(subsheetButton, contentholder, contentlayout, 2);
				AutoSizeTextArea content = new AutoSizeTextArea(describe(selected));

				Springs.place(content, subsheetButton, contentholder, contentlayout);
				contentlayout.putConstraint(SpringLayout.EAST, content, 0, SpringLayout.EAST, contentholder);

				// The height is the text height plus the button height plus a 2-pixel gap, since
				// the text sits below the button.
				minsize = content.computeTextBounds();
				minsize[1] += subsheetButton.getPreferredSize().height + 2;
			} else if (selected.isLabel())
			{
				AutoSizeTextArea content = new AutoSizeTextArea(describe(selected));

				Springs.place(content, contentholder, contentlayout, 0);
				contentlayout.putConstraint(SpringLayout.EAST, content, 0, SpringLayout.EAST, contentholder);
				minsize = new int[]
				{ 10, 10 };
			} else if (selected.isWire())
			{
				// The cast depends on isWire having returned true.
				Wire activeWire = (Wire) selected;
				AutoSizeTextArea text = new AutoSizeTextArea(describe(selected));

				Springs.place(text, contentholder, contentlayout, 0);
				contentlayout.putConstraint(SpringLayout.EAST, text, 0, SpringLayout.EAST, contentholder);

				swatchButton = new HoverLabel(
						Element.transformText(Labels.NAMES[lang]));
				swatchButton.setPreferredSize(fieldSize);
				Layouts.styleDisabled(swatchButton);
				// The swatch takes the window's highlight colour when the wire's net is the
				// window's current schematic, and the net's own colour otherwise.
				Schematic node = activeWire.net;
				if ((AppWindow.instance != null)
						&& (node == AppWindow.instance.getSchematic()))
				{
					swatchButton.setBackground(AppWindow.instance
							.getHighlightColor());
				} else
				{
					swatchButton.setBackground(activeWire.net.color);
				}
				Color[] colors =
				{ Color.BLACK, Color.WHITE, };
				// The text colour is chosen by Springs.contrast from black and white against the
				// background that was just set.
				swatchButton.setForeground(Springs.contrast(swatchButton
						.getBackground(), colors));
				swatchButton.addMouseListener(new SwatchClickListener(this));
				Springs.place(swatchButton, text, contentholder, contentlayout);
				Springs.pinEdge(swatchButton, contentholder, contentlayout, 2);

				HoverLabel curveButton = new HoverLabel(
						Element.transformText(Labels.TITLES[lang]), layout);
				Layouts.styleInfo(curveButton);
				curveButton.setPreferredSize(fieldSize);

				Springs.place(curveButton, swatchButton, contentholder, contentlayout);
				Springs.pinEdge(curveButton, contentholder, contentlayout, 2);

				curveButton.addMouseListener(new SecondaryClickListener(this));

				// A wire gets a single row, whose connected flag comes from Springs.isInterconnect
				// on the net.
				pinRows = new Row[1];
				boolean connected = Springs.isInterconnect(node);
				pinRows[0] = new ComponentRow(this, Element.transformText(new byte[][]{}), connected);
				pinRows[0].layoutIn(curveButton, contentholder, contentlayout);
				Springs.pinEdge(pinRows[0].textField, contentholder, contentlayout, 2);

				minsize = new int[]
				{ 10, 10 };
			}else if(selected.isSpice()){
				// The cast depends on isSpice having returned true.
				SpiceElement element = (SpiceElement) selected;
				String descriptionString = null;
				/*
				 * seems to be a component
				 */
				JComponent description = null;

				/*
				 * figure out how to generate the description
				 */
				byte descModus;
				// The mode is stored as part of the test. When it is 0, no description is
				// requested. Otherwise getDescription(true) is tried first and
				// getDescription(false) second, and if both throw the string stays null.
				if ((descModus = Settings.get(Key.DESCRIPTION_MODE)) != 0)
				{
					try
					{
						descriptionString = element
								.getDescription(true);
					} catch (Exception ex)
					{
						try
						{
							descriptionString = element
									.getDescription(false);
						} catch (Exception exc)
						{
							descriptionString = null;
						}
					}
				}

				/*
				 * only generate a description if existent
				 */
				if (descriptionString != null)
				{
					// Modes 1 and 4 show an AutoSizeTextArea and modes 2 and 5 show an InputRow;
					// any other mode leaves description null, and later placement then skips it.
					switch (descModus)
					{
								case 0:
									break;
								case 1:
								case 4:
									description = new AutoSizeTextArea(descriptionString);
									Springs.place(description, contentholder, contentlayout);

									break;
								case 2:
								case 5:
									description = new InputRow(descriptionString, "component description", (byte) 1);
									Springs.place(description, contentholder, contentlayout);

									description.getFont().getSize();
									break;
								default:
									break;
					}// end switch
				}// descriptionString!=null

				// datasheet link(s)
				Layouts dataSheetLink = null;
				try
				{
					// Keys are matched case-insensitively on "datasheet" and the matching value
					// must pass StringUtil.isLink. When several keys match, dataSheetLink keeps
					// the last one, and the later components are placed below it.
					for (int i = 0; i < element.getKeys().length; i++)
					{
						if (element.getKeys()[i].toLowerCase().contains("datasheet")
								&& StringUtil.isLink(element
										.getValues()[i]))
						{
							dataSheetLink = new Layouts(element
									.getValues()[i], "datasheet", "doku");
							if (description != null)
							{
								Springs.place(dataSheetLink, description, contentholder, contentlayout);

							} else
							{
								Springs.place(dataSheetLink, contentholder, contentlayout);

							}
							dataSheetLink.setPreferredSize(fieldSize);
						}
					}
				} catch (Exception e)
				{

				}

				/*
				 * Component buttons
				 */
				Component componentButton = null;

				componentButtons = null;
				ComponentSource source;
				Component[] alternatives;
				// Buttons appear only when a source exists and returns a non-empty array. One
				// alternative is placed directly; two or more are replaced by a header label that
				// opens a ComponentForm listing them all.
				if (((source = element.getComponentSource()) != null)
						&& ((alternatives = source.getComponents()) != null)
						&& (alternatives.length > 0))
				{
					componentButtons = new ComponentHolder(alternatives);
					if (alternatives.length == 1)
					{
						componentButton = alternatives[0];
					} else
					{
						HoverLabel hl;
						Layouts.styleHeader(hl = new HoverLabel(Texts
								.get(TextKey.COMPONENTS)));
						hl.addMouseListener(new ComponentListOpener(
								componentButtons));
						componentButton = hl;
					}

					// The button goes below the lowest component already placed: the datasheet
					// link, else the description, else the top of the content.
					if (dataSheetLink != null)
					{
						Springs.place(componentButton, dataSheetLink, contentholder, contentlayout);
					} else if (description != null)
					{
						Springs.place(componentButton, description, contentholder, contentlayout);

					} else
					{
						Springs.place(componentButton, contentholder, contentlayout);
					}
					componentButton.setPreferredSize(fieldSize);
					Springs.pinEdge(componentButton, contentholder, contentlayout, 2);
				}

				/*
				 * Row components
				 */
				pinRows = new ComponentRow[element.getParts().length];
				final byte[][] suffix = {};
				// There is one row per part. The first row is anchored below the component button,
				// datasheet link or description (the first of these that exists), or at the top;
				// each later row is anchored below the previous row's icon label.
				for (int i = 0; i < pinRows.length; i++)
				{
					String name = element.getParts()[i].name;
					boolean connected = Springs.isConnected(element.getParts()[i]);
					pinRows[i] = new ComponentRow(this, name + Element.transformText(suffix), connected);
					if (i == 0)
					{
						if (componentButton != null)
						{
							pinRows[i].layoutIn(componentButton, contentholder, contentlayout);
						} else if (dataSheetLink != null)
						{
							pinRows[i].layoutIn(dataSheetLink, contentholder, contentlayout);

						} else if (description != null)
						{
							pinRows[i].layoutIn(description, contentholder, contentlayout);

						} else
						{
							pinRows[i].layoutIn(null, contentholder, contentlayout);

						}
					} else
					{
						pinRows[i].layoutIn(pinRows[i - 1].iconLabel, contentholder, contentlayout);
					}
					// The right edge is tied to this panel's east edge, 2 pixels in, rather than
					// to the content holder's.
					contentlayout.putConstraint(SpringLayout.EAST, pinRows[i].textField, -2, SpringLayout.EAST, this);
					pinRows[i].textField.getFont().getSize();
				}
				JLabel bottomComponent;
				try
				{
					// With no parts the index is -1, so the exception leaves bottomComponent null
					// and the x field is placed without a component above it.
					bottomComponent = pinRows[pinRows.length - 1].iconLabel;
				} catch (ArrayIndexOutOfBoundsException e)
				{
					bottomComponent = null;
				}

				/*
				 * position of the component
				 */
				int xval = (int) element.location.x;
				// The casts drop any fraction, so a location of 12.9 shows as 12.
				int yval = (int) element.location.y;

				/*
				 * change listener for the position fields
				 */
				ValueChangeListener positionChanged = new ValueChangeListener(
						element);

				// Both fields must be assigned before updateSpinners runs, because it skips fields
				// that are still null.
				xField = new SpinnerField("xtext", xval);
				yField = new SpinnerField("ytext", yval);

				/*
				 * adapt the step of the x and y spinners to the view scale
				 */
				updateSpinners();

				Dimension dim = new Dimension(80, 20);

				xField.spinner.setPreferredSize(dim);
				xField.textField.setPreferredSize(dim);
				yField.spinner.setPreferredSize(dim);
				yField.textField.setPreferredSize(dim);

				// The y field stacks under the x field's text field, and the x field under the
				// last pin row.
				xField.addTo(contentholder, bottomComponent, contentlayout);
				yField.addTo(contentholder, xField.textField, contentlayout);

				// Each field gets two listeners: a ValueChangeListener shared by both fields for
				// spinner changes, and a CoordinateFieldListener bound to one axis for typed text.
				xField.addChangeListener(positionChanged);
				yField.addChangeListener(positionChanged);

				CoordinateFieldListener xListener = new CoordinateFieldListener(
						'x', element, xField);
				CoordinateFieldListener yListener = new CoordinateFieldListener(
						'y', element, yField);

				// add CL to textfield Xtext
				xField.addDocumentListener(xListener);
				// add CL to textfield Ytext
				yField.addDocumentListener(yListener);

				// last always holds the lowest component placed so far; each new component is
				// placed below it and then replaces it, so its south edge gives the content
				// height.
				JComponent last = yField.textField;

				HoverLabel detailsButton = new HoverLabel("component details");
				Layouts.styleDetails(detailsButton);
				detailsButton.addMouseListener(new DetailsOpener(this, selected));
				detailsButton.setPreferredSize(closeSize);
				Springs.place(detailsButton, last, contentholder, contentlayout);
				last = detailsButton;
				Springs.pinEdge(last, contentholder, contentlayout, 2);

				final Dimension itemSize = new Dimension(1, 18);

				// Keys are read at the same index as values, so each value needs a matching key.
				// The element's per-index visibility flag sets up each PropertyRow.
				for (int i = 0; i < element.getValues().length; i++)
				{
					String keyValuePair = element.getKeys()[i] + "=" + element.getValues()[i];
					boolean visible = element.isVisible(i);
					PropertyRow row = new PropertyRow(keyValuePair, visible, element, i);
					row.layoutIn(last, contentholder, contentlayout);

					last = row.iconLabel;
					row.textField.setPreferredSize(itemSize);
					Springs.pinEdge(row.textField, contentholder, contentlayout, 2);
				}

				// The width is fixed at 198 and the height is the south edge of the last row plus
				// 2; a south edge of 410 gives 412.
				minsize = new int[]
				{ 198, contentlayout.getConstraint(SpringLayout.SOUTH, last).getValue() + 2 };
				
				
				contentlayout.putConstraint(SpringLayout.EAST, contentholder, 0, SpringLayout.EAST, this);
				contentlayout.putConstraint(SpringLayout.WEST, contentholder, 0, SpringLayout.WEST, this);
				
			}else
			{
				AutoSizeTextArea content = new AutoSizeTextArea(describe(selected));

				Springs.place(content, contentholder, contentlayout);
				minsize = content.computeTextBounds();
			}

			// The scroll pane shows scrollbars when the viewport is smaller than this preferred
			// size.
			contentholder.setPreferredSize(new Dimension(minsize[0], minsize[1]));

			
			JScrollPane scrollPane = new JScrollPane(contentholder, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			
			// The scroll pane stretches to the panel's east and south edges and starts below the
			// info label.
			layout.putConstraint(SpringLayout.EAST, scrollPane, 0, SpringLayout.EAST, this);
			layout.putConstraint(SpringLayout.SOUTH, scrollPane, 0, SpringLayout.SOUTH, this);
			
			Springs.place(scrollPane, infoLabel, this, layout);
			
		} else
		{
			// Collapsed, the panel is 20 pixels wide and the "..." label fills it through
			// constraints on all four edges.
			setPreferredSize(new Dimension(20, sideBar.getHeight()));
			nameLabel = new HoverLabel("...");
			nameLabel.setHorizontalAlignment(HoverLabel.CENTER);
			nameLabel.setToolTipText(Texts.get(TextKey.EXPAND));
			layout.putConstraint(SpringLayout.NORTH, nameLabel, 0,
					SpringLayout.NORTH, this);
			layout.putConstraint(SpringLayout.EAST, nameLabel, 0,
					SpringLayout.EAST, this);
			layout.putConstraint(SpringLayout.SOUTH, nameLabel, 0,
					SpringLayout.SOUTH, this);
			layout.putConstraint(SpringLayout.WEST, nameLabel, 0,
					SpringLayout.WEST, this);
			this.add(nameLabel);
		}
		// The side bar's content is revalidated too, because the panel's preferred width changes
		// between the collapsed and expanded layouts.
		this.revalidate();
		this.repaint();
		sideBar.content.revalidate();
		sideBar.content.repaint();
		// nameLabel is tracked in both modes, but infoLabel only in the maximized one.
		track(nameLabel);
	}

	public final void setComponent(Element newActive)
	{

		// A narrow panel is also rebuilt, so selecting the same element again expands the 20-pixel
		// collapsed strip. A null selection rebuilds it collapsed.
		if ((newActive != selected) || (getPreferredSize().width < 200))
		{
			this.selected = newActive;
			rebuild(newActive != null, -1);
		}
	}

	public final void refresh()
	{
		// The panel stays maximized and its minimum width becomes the current width plus 50
		// pixels.
		rebuild(true, this.getWidth() + 50);
	}

	static String describe(Element g)
	{
		if (g == null)
		{
			return "null";
		}
		StringBuilder buffer = new StringBuilder();
		buffer.append("[name]=" + g.name + "\n");
		try
		{
			// Elements that are not SchematicElement throw here and skip the whole block, so their
			// dump starts with only the name line.
			SchematicElement k = (SchematicElement) g;
			buffer.append("[model]=" + k.getModel() + "\n");

			buffer.append("[xpos]=" + k.position.x + "\n");
			buffer.append("[ypos]=" + k.position.y + "\n");
			buffer.append("[rotation]=" + k.getRotation() + "\n");
			if (k.mirrorX)
			{
				buffer.append("[mirrorx]=1" + "\n");
			} else
			{
				buffer.append("[mirrorx]=0" + "\n");
			}
			// Unit fields are added only when the library format is EESCHEMA.
			if (LibrarySource.getFormat() == SchematicFormat.EESCHEMA)
			{
				buffer.append("[eeschema_u_n]=" + k.eeschemaUnitN + "\n");
				buffer.append("[eeschema_u_mm]=" + k.eeschemaUnitMm + "\n");
			}
			String indiv = k.individual;
			if (indiv != null)
			{
				buffer.append("[individual]=" + indiv + "\n");
			}
			if (k.getSource() != null && k.getSource().file != null)
			{
				buffer.append("[file]="
						+ FileUtil.baseName(k.getSource().file.getName())
						+ "\n");

			} else
			{
				buffer.append("[file]=" + "null" + "\n");
			}
			if (k.getSource() != null && k.getSource().sheet != null)
			{
				SubCircuit sub = k.getSource().sheet;
				buffer.append("[sheet]=" + sub.name);
			} else
			{
				buffer.append("[sheet]=null");
			}
		} catch (ClassCastException e)
		{
		}

		g.hasSubsheet();

		// For a wire, the dump adds the net label, plus the owner's name when the net has one.
		if (g.isWire())
		{
			Wire w = (Wire) g;
			Schematic net = w.net;
			buffer.append("[node]=" + net.label + "\n");

			if (net.owner != null)
			{
				buffer.append(net.owner.getName() + "\n");
			}

		}

		// output connections: eq to pins
		buffer.append("\n---- connections ----\n");
		// Each part gives one line with its index, name and net name, e.g. "0: A - N1".
		for (int i = 0; i < g.getParts().length; i++)
		{
			buffer.append(i + ": " + g.getParts()[i].name + " - " + g.getParts()[i].getNetName() + "\n");
		}

		// key/value pairs
		try
		{
			SchematicElement k = (SchematicElement) g;
			buffer.append("\n---- additional values ----\n");
			try
			{
				// A null array or a keys array shorter than values stops the listing part-way and
				// appends "!NULL!" or "!INDEX!" after the lines already written.
				for (int i = 0; i < k.getValues().length; i++)
				{
					buffer.append(i + ": ");
					buffer.append(k.getKeys()[i] + "=");
					buffer.append(k.getValues()[i]);
					buffer.append("\n");
				}
			} catch (NullPointerException e)
			{
				buffer.append("!NULL!\n");
			} catch (IndexOutOfBoundsException e)
			{
				buffer.append("!INDEX!\n");
			}
			// spice specific
			try
			{
				// The spice section appears only for SpiceElement; for other elements the cast
				// throws and the section is skipped.
				SpiceElement s = (SpiceElement) k;
				buffer.append("\n---- spice ----\n");
				buffer.append("model=\"" + s.spiceModel + "\"\n");
				buffer.append("indiv=\"" + s.spiceIndiv + "\"\n");
			} catch (Exception ee)
			{

			}
		} catch (Exception e)
		{
			// no spice
		}
		// Sections are separated by "----" headings, so the result is a multi-line text ready for
		// an AutoSizeTextArea.
		return buffer.toString();
	}
}
