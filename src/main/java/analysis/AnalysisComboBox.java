/*
 * Combo box that shows the given names, with analysisEntries holding the SchematicElement for each
 * item at the same index; the constructor throws when the two arrays differ in length.
 */
package analysis;

import javax.swing.JComboBox;

import app.library.SchematicElement;

public final class AnalysisComboBox extends JComboBox {


    // one element for each item of the combo box
    SchematicElement[] analysisEntries;

    public AnalysisComboBox(String[] names, SchematicElement[] analysisElements) {
        super(names);
        if (names.length != analysisElements.length)
            throw new IllegalArgumentException("lengthA=" + names.length + "  lengthB=" + analysisElements.length);
        analysisEntries = analysisElements;
    }
}
