/*
 * Container showing a vertical stack of SelectableLabels built from parallel title and icon
 * arrays. Each label gets the same preferred size and one shared ChoiceClickListener that calls
 * select with the label's index, and select marks that label and unmarks the rest.
 */
package app.ui;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.SpringLayout;

import analysis.BaseFrame;
import analysis.LayoutHelper;

public class ChoicePanel extends Container {

	public SelectableLabel[] items;
	public int selectedIndex = -1;

	public ChoicePanel(String[] titles, Icon[] icons, int selected) {
		this(titles, icons, selected, 'V');
	}

	public ChoicePanel(String[] titles, Icon[] icons, int selected, char key) {

		// With only one array given, its length sets the count; with both, LayoutHelper.matchCount
		// decides it, and the loop still uses null for any index past the end of either array.
		int n;
		n = (titles == null ? icons.length : (icons == null ? titles.length
				: LayoutHelper.matchCount(titles.length, icons.length)));

		items = new SelectableLabel[n];
		SpringLayout layout = new SpringLayout();
		setLayout(layout);

		String t;
		Icon ic;
		SelectableLabel lbl;
		ChoiceClickListener clickListener = new ChoiceClickListener(this, (byte) 0);
		Container c = this;

		Container p = getParent();
		Dimension sz = BaseFrame.itemSize;
		for (int i = 0; i < n; i++) {
			t = (titles != null && i < titles.length ? titles[i] : null);
			ic = (icons != null && i < icons.length ? icons[i] : null);

			items[i] = new SelectableLabel(t);
			(lbl = items[i]).setAlignmentX(LEFT_ALIGNMENT);
			if (ic != null)
				lbl.setIcon(ic);

			lbl.setPreferredSize(sz);
			lbl.addMouseListener(clickListener);

			// items are stacked one below the other
			if (i == 0)
				LayoutHelper.placeFirst(lbl, c, layout, 0);
			else
				LayoutHelper.placeAfter(lbl, items[i - 1], c, layout, 0);
			LayoutHelper.anchor(lbl, c, layout, 0);
		}

		// Panel height is the count times the item height, e.g. 4 items of height 30 give 120.
		int h = n * sz.height;

		int w = (p == null ? BaseFrame.frameSize.width : p.getWidth() - 2);
		setPreferredSize(new Dimension(w, h));
		select(selected);
	}

	public void select(int index) {
		// An index outside 0 to length-1, such as -1, clears every label and is still stored in
		// selectedIndex.
		for (int i = 0; i < items.length; i++)
			items[i].setSelected(index == i);
		selectedIndex = index;
	}
}
