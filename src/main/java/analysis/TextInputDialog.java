package analysis;

import javax.swing.JButton;
import javax.swing.SpringLayout;

import app.ui.Layouts;
import app.ui.MonoTextField;

/**
 * a simple dialog that fits a single textField and two buttons to a given size.
 */
public class TextInputDialog extends FrameBase {

    /** Textfield to type the text */
    protected MonoTextField textField;

    /** Button to leave this dialog */
    protected JButton okButton;
    /** Button to leave this dialog */
    protected JButton cancelButton;

    public final String getText() {
        return textField.getText();
    }

    public TextInputDialog() {
        // Base size is 300 x 100; subclasses may resize afterwards.
        super(300, 100);
        setTitle("enter text");
        textField = new MonoTextField("");
        textField.setEditable(true);
        LayoutHelper.placeFirst(textField, contentPanel, contentLayout);
        LayoutHelper.pad(textField, contentPanel, contentLayout, 2);
        // Ties the field's bottom to the panel bottom, so the field stretches over the remaining
        // height.
        contentLayout.putConstraint(SpringLayout.SOUTH, textField, -2, SpringLayout.SOUTH, contentPanel);
        // occupy remaining space

        ButtonClickListener listener = new ButtonClickListener(this);

        okButton = new JButton("okay");
        // One listener serves both buttons and tells them apart by identity.
        okButton.addMouseListener(listener);
        Layouts.styleOk(okButton);
        LayoutHelper.placeFirst(okButton, southPanel, southLayout);
        southLayout.putConstraint(SpringLayout.SOUTH, okButton, -2, SpringLayout.SOUTH, southPanel);

        cancelButton = new JButton("cancel");
        cancelButton.addMouseListener(listener);
        Layouts.styleCancel(cancelButton);
        LayoutHelper.placeRightOf(cancelButton, okButton, southPanel, southLayout);
        // Aligns the cancel button's bottom with the okay button's, so both sit on one baseline.
        southLayout.putConstraint(SpringLayout.SOUTH, cancelButton, 0, SpringLayout.SOUTH, okButton);
        southPanel.setPreferredSize(fallbackSize);
    }
}
