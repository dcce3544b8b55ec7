package app.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import javax.swing.JComponent;

/**
 * Border of a field by focus: an editable field shows the hover colour while it has the focus;
 * without the focus every field has the idle border.
 */
public class FocusBehaviorListener implements FocusListener {

	private final boolean isEditable;
	private final JComponent component;

	public FocusBehaviorListener(boolean isEditable, JComponent component) {
		this.isEditable = isEditable;
		this.component = component;
	}

	public void focusGained(FocusEvent e) {
		// Read-only fields never get the hover border.
		if (isEditable)
			UiStyles.applyBorder(component, UiStyles.hoverBorderColor);
	}

	/** The event is not read; UiStyles calls this with null to set the first border. */
	public void focusLost(FocusEvent e) {
		// Every field, editable or not, returns to the idle border here.
		UiStyles.applyBorder(component, UiStyles.idleBorderColor);
	}
}
