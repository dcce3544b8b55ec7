/*
 * Builds the modal settings dialog and turns its edited values back into the text of the settings
 * file. The constructor stacks one row per setting on the scrollable main panel inherited from
 * BaseFrame. Each row is a 180-pixel label with an editor to its right, chained below the previous
 * row. Groups come in order: language, spinners, whole numbers, natural numbers, booleans,
 * decimals and texts. The help, close and save buttons sit on the bottom panel. The save button's
 * SettingsSaveListener calls buildSettingsText, which reads the same controls in group order,
 * validates them and returns null on the first bad value.
 */
package analysis;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SpringLayout;

import app.library.BooleanKey;
import app.library.DecimalKey;
import app.library.Key;
import app.library.Logs;
import app.library.NaturalKey;
import app.library.Options;
import app.library.Settings;
import app.library.SizeKey;
import app.library.TextKey;
import app.library.WholeNumberKey;
import app.ui.FocusSpinner;
import app.ui.Layouts;
import app.ui.MessageBox;
import app.ui.MonoTextField;

/**
 * This class contains the settings dialog.
 */
public final class SettingsDialog extends BaseFrame {
   
   /** Language selection box. */
   private JComboBox                 languageBox;
   /** Spinners for values. */
   private FocusSpinner[]            valueSpinners;
   /** Fields for whole numbers. */
   private JTextField[]              wholeNumberFields  =
   new JTextField[WholeNumberKey.values().length];
   /** Fields for natural numbers. */
   private JTextField[]              naturalNumberFields  =
       new JTextField[NaturalKey.values().length];
   /** Fields for decimal numbers. */
   private JTextField[]              decimalFields  =
       new JTextField[DecimalKey.values().length];
   /** Boxes for boolean settings */
   private JComboBox[]               booleanBoxes;
   /** Fields for text */
   private JTextField[]              textFields  =
      new JTextField[TextKey.values().length];
   
   /**
    * Constructor.
    * Creates the language selector, the setting rows and the buttons.
    */
   public SettingsDialog() {
      // The inherited constructor already makes a 300x480 modal dialog with the scroll pane in the
      // centre and the button panel at the south, so every control below only has to be added to
      // mainPanel or bottomPanel.
      super();
      this.setTitle("program settings");
      // Labels are borderless MonoTextFields at wideSize (180x30), like every row label below, so
      // all labels line up in one column and the editors form a second column beside it.
      MonoTextField languageLabel = new MonoTextField("Language:");
      languageLabel.setBorder(BorderFactory.createEmptyBorder());
      languageLabel.setPreferredSize(wideSize);
      // this value is increased by the height of row,
      // and it is used to set correct Y in the end
      int Y_VALUE = 30 + 2;
      // language
      LayoutHelper.placeFirst(languageLabel, this.mainPanel, this.mainLayout);
      languageBox = new JComboBox(Resources.getAll(LicenseChecker.languages));
      LayoutHelper.placeRightOf(languageBox, languageLabel, this.mainPanel
         , this.mainLayout);
      // Pins the bottom edge of the box to the bottom edge of the label, so the combo box and its
      // label share the same row.
      mainLayout.putConstraint(SpringLayout.SOUTH, languageBox
         , 0, SpringLayout.SOUTH, languageLabel);
      languageBox.setPreferredSize(narrowSize);
      // Preselects the index of the current GUI language, so saving without changes writes the
      // same index back.
      languageBox.setSelectedIndex(Settings.languageIndex(Options.guiLang));
      // generic values
      MonoTextField[] valueSizeLabels = new MonoTextField[Key.values().length];
      // Spinner i belongs to Key.values()[i] and uses entry i of each Settings spinner array, so
      // these arrays must have at least as many entries as Key has values.
      valueSpinners = new FocusSpinner[Key.values().length];
      for (int i = 0; i < Key.values().length; i++) {
         // The current default is the start value, bounded by the minimum and maximum, and each
         // arrow click moves the value by 1.
         SpinnerNumberModel spinnerModel = new SpinnerNumberModel(
            Settings.spinnerDefaults[i], Settings.spinnerMinimums[i]
            , Settings.spinnerMaximums[i], 1);
         valueSpinners[i] = new FocusSpinner(spinnerModel);
         // the value field of the spinner is read only
         JFormattedTextField spinnerValueField = 
         ((JSpinner.DefaultEditor)valueSpinners[i].
         getEditor()).getTextField();
         // With the text field read-only, the value can only change through the arrows and so
         // stays inside the model's bounds. A null background makes the field take its parent's
         // colour instead of the usual editable white.
         spinnerValueField.setEditable(false);
         spinnerValueField.setBackground(null);
         valueSizeLabels[i] = new MonoTextField(Key.values()[i].toString());
         valueSizeLabels[i].setPreferredSize(wideSize);
         // Each row adds 32 pixels (30 for the row plus a 2-pixel gap) to the running height. The
         // final total becomes the preferred height of the main panel, which decides when the
         // scroll bar appears.
         Y_VALUE += 30 + 2;
         valueSizeLabels[i].setBorder(BorderFactory.createEmptyBorder());
         // When no tooltip text can be found for the key, only the row index is printed to
         // standard error, and the row is still built without a tooltip.
         try {
            valueSizeLabels[i].setToolTipText(
               Resources.getText(Settings.spinnerTooltipKeys[i]));
         } catch (Exception err) {
            System.err.println("" + i);
         }
         // The first spinner label goes below the language label and each later one below its
         // predecessor, so the rows form one unbroken vertical chain.
         if (i == 0) {
            LayoutHelper.placeBelow(valueSizeLabels[i], languageLabel
               , this.mainPanel, this.mainLayout);
         } else {
            LayoutHelper.placeBelow(valueSizeLabels[i]
               , valueSizeLabels[i - 1], this.mainPanel, this.mainLayout);
         }
         LayoutHelper.placeRightOf(this.valueSpinners[i], valueSizeLabels[i]
            , this.mainPanel, this.mainLayout);
         valueSpinners[i].setPreferredSize(narrowSize);
      }
      // whole numbers
      MonoTextField[] wholeNumberLabels = 
         new MonoTextField[WholeNumberKey.values().length];
      for (int i = 0; i < Settings.wholeNumberValues.length; i++) {
         wholeNumberLabels[i] = new MonoTextField(
            WholeNumberKey.values()[i].toString());
         try {
            wholeNumberLabels[i].setToolTipText(
               Resources.getText(Settings.wholeNumberTooltipKeys[i]));
         } catch (Exception err) {
            System.err.println("" + i);
         }
         
         wholeNumberLabels[i].setPreferredSize(wideSize);
         Y_VALUE += 30 + 2;
         wholeNumberLabels[i].setBorder(BorderFactory.createEmptyBorder());
         
         // The field starts with the current value. Its tooltip states the same bounds that
         // buildSettingsText enforces when saving.
         wholeNumberFields[i] = new MonoTextField(
            "" + Settings.wholeNumberValues[i], true);
         wholeNumberFields[i].setToolTipText(
            "please enter a whole number between " + 
            Settings.wholeNumberMins[i] + " and " +
            Settings.wholeNumberMaxs[i]);
         wholeNumberFields[i].setPreferredSize(narrowSize);
         if (i == 0) {
            // The whole-number group continues the chain below the last spinner label.
            LayoutHelper.placeBelow(wholeNumberLabels[i]
                  , valueSizeLabels[valueSizeLabels.length - 1]
                  , this.mainPanel, this.mainLayout);
         } else {
            LayoutHelper.placeBelow(wholeNumberLabels[i]
                  , wholeNumberLabels[i - 1], this.mainPanel, this.mainLayout);
         }
         LayoutHelper.placeRightOf(wholeNumberFields[i]
               , wholeNumberLabels[i], this.mainPanel, this.mainLayout);
      }
      // natural numbers
      MonoTextField[] naturalNumberLabels = 
         new MonoTextField[NaturalKey.values().length];
      for (int i = 0; i < naturalNumberLabels.length; i++) {
         naturalNumberLabels[i] =
             new MonoTextField(NaturalKey.values()[i].toString());
         naturalNumberLabels[i].setPreferredSize(wideSize);
         Y_VALUE += 30 + 2;
         naturalNumberLabels[i].setBorder(BorderFactory.createEmptyBorder());
         try {
            naturalNumberLabels[i].setToolTipText(
               Resources.getText(Settings.naturalNumberTooltipKeys[i]));
         } catch (Exception err) {
            System.err.println("unlim int nr=" + i);
         }         
         
         naturalNumberFields[i] = new MonoTextField(
            "" + Settings.naturalNumberValues[i], true);
         // Natural numbers get no range in the tooltip, because buildSettingsText only warns about
         // negative values and never rejects them.
         naturalNumberFields[i].setToolTipText(
            "please enter a natural number");
         naturalNumberFields[i].setPreferredSize(narrowSize);
         if (i == 0) {
            LayoutHelper.placeBelow(naturalNumberLabels[i]
                  , wholeNumberLabels[wholeNumberLabels.length - 1]
                  , this.mainPanel, this.mainLayout);
         } else {
            LayoutHelper.placeBelow(naturalNumberLabels[i]
                  , naturalNumberLabels[i - 1], this.mainPanel, this.mainLayout);
         }
         LayoutHelper.placeRightOf(naturalNumberFields[i]
               , naturalNumberLabels[i], this.mainPanel, this.mainLayout);
      }
      // boolean settings
      MonoTextField booleanLabels[] =
          new MonoTextField[BooleanKey.values().length];
      booleanBoxes = new JComboBox[BooleanKey.values().length];
      for (int i = 0; i < BooleanKey.values().length; i++) {
         booleanLabels[i] =
         new MonoTextField(BooleanKey.values()[i].toString());
         booleanLabels[i].setPreferredSize(wideSize);
         Y_VALUE += 30 + 2;
         booleanLabels[i].setBorder(BorderFactory.createEmptyBorder());
         try {
            booleanLabels[i].setToolTipText(
               Resources.getText(Settings.booleanTooltipKeys[i]));
         } catch (Exception err) {
            System.err.println("bool nr=" + i);
         }
         if (i == 0) {
            // When there are no natural-number keys, the chain falls back to the last whole-number
            // label, so the boolean rows still sit directly below the previous group.
            LayoutHelper.placeBelow(booleanLabels[i]
               , naturalNumberLabels.length > 0
               ? naturalNumberLabels[naturalNumberLabels.length - 1]
               : wholeNumberLabels[wholeNumberLabels.length - 1]
               , this.mainPanel, this.mainLayout);
         } else {
            LayoutHelper.placeBelow(booleanLabels[i]
               , booleanLabels[i - 1], this.mainPanel, this.mainLayout);
         }
         
         // Index 0 is a blank entry meaning off and index 1 means yes. buildSettingsText saves the
         // selected index, so a boolean is stored as 0 or 1.
         String[] booleanOnOff = {"" , "yes"};
         booleanBoxes[i] = new JComboBox(booleanOnOff);
         booleanBoxes[i].setPreferredSize(narrowSize);
         // initial selection from the current setting
         if (Settings.booleanValues[i]) {
            booleanBoxes[i].setSelectedIndex(1);
         } else {
            booleanBoxes[i].setSelectedIndex(0);
         }
         LayoutHelper.placeRightOf(booleanBoxes[i], booleanLabels[i]
               , this.mainPanel, this.mainLayout);
      }
      // decimal numbers
      MonoTextField[] decimalLabels = 
         new MonoTextField[DecimalKey.values().length];
      for (int i = 0; i < DecimalKey.values().length; i++) {
         decimalLabels[i] =
             new MonoTextField(DecimalKey.values()[i].toString());
         decimalLabels[i].setPreferredSize(wideSize);
         Y_VALUE += 30 + 2;
         try {
            decimalLabels[i].setToolTipText(
               Resources.getText(Settings.decimalTooltipKeys[i]));
         } catch (Exception err) {
            System.err.println("" + i);
         }         
         if (i == 0) {
            // The decimal group is chained below the last boolean label.
            LayoutHelper.placeBelow(decimalLabels[i]
               , booleanLabels[booleanLabels.length - 1]
               , this.mainPanel, this.mainLayout);
         } else {
            LayoutHelper.placeBelow(decimalLabels[i]
               , decimalLabels[i - 1], this.mainPanel, this.mainLayout);
         }
         // The field shows the current value as produced by string concatenation, for example 2.5
         // becomes "2.5".
         decimalFields[i] = new MonoTextField(
            "" + Settings.decimalValues[i], true);
         decimalFields[i].setPreferredSize(narrowSize);
         LayoutHelper.placeRightOf(decimalFields[i], decimalLabels[i]
               , this.mainPanel, this.mainLayout);
      }
     // text fields
      MonoTextField[] textLabels = 
         new MonoTextField[TextKey.values().length];
      for (int i = 0; i < textLabels.length; i++) {
         textLabels[i] =
             new MonoTextField(TextKey.values()[i].toString());
         textLabels[i].setBorder(BorderFactory.createEmptyBorder());
         textLabels[i].setPreferredSize(wideSize);
         Y_VALUE += 30 + 2;
         try {
            textLabels[i].setToolTipText(
               Resources.getText(Settings.textTooltipKeys[i]));
         } catch (Exception err) {
            System.err.println("" + i);
         }         
         if (i == 0) {
            LayoutHelper.placeBelow(textLabels[i]
               , decimalLabels[decimalLabels.length - 1]
               , this.mainPanel, this.mainLayout);
         } else {
            LayoutHelper.placeBelow(textLabels[i]
               , textLabels[i - 1], this.mainPanel, this.mainLayout);
         }
         // Text fields start with the stored strings. buildSettingsText rejects any text
         // containing ';' or a line break.
         textFields[i] = new MonoTextField(Settings.textValues[i], true);
         textFields[i].setPreferredSize(narrowSize);
         // After the editor is placed, the following padEnd call ties the text field to the
         // panel's end edge with a 2-pixel margin.
         LayoutHelper.placeRightOf(textFields[i], textLabels[i]
               , this.mainPanel, this.mainLayout);
         // right boundary
         LayoutHelper.padEnd(textFields[i],
             this.mainPanel, this.mainLayout, 2);
      }
      
      // Width of both columns plus 6 pixels of margin: 180 + 60 + 6 = 246.
      final int GUI_AND_COL_WIDTH = wideSize.width + narrowSize.width + 6;
      // Height of all rows: 32 for the language row plus 32 for each setting row. For example, 10
      // setting rows give 32 + 10 * 32 = 352.
      final int GUI_HEIGHT_CONST = Y_VALUE;
      this.mainPanel.setPreferredSize(new Dimension(
         GUI_AND_COL_WIDTH, GUI_HEIGHT_CONST));
      
      // buttons
      // help button
      JButton helpButton = new JButton("help");
      // The help button opens the settings.html help page when clicked.
      helpButton.addMouseListener(new HelpLinkListener("settings.html"));
      Layouts.styleHelp(helpButton);
      LayoutHelper.placeFirst(helpButton, this.bottomPanel, this.bottomLayout);
      helpButton.setMinimumSize(narrowSize);

      // close button
      JButton closeButton = new JButton("close");
      // The close button disposes of the dialog without saving, so unsaved edits are lost.
      Layouts.styleClose(closeButton);
      closeButton.addMouseListener(new DialogCloseListener(this));
      closeButton.setMinimumSize(narrowSize);
      LayoutHelper.placeRightOf(closeButton, helpButton, this.bottomPanel,
         this.bottomLayout);
      // save button
      JButton saveButton = new JButton("save");
      Layouts.styleSave(saveButton);
      // The save button's listener calls buildSettingsText and only writes the file when the
      // result is not null.
      saveButton.addMouseListener(new SettingsSaveListener(this));
      saveButton.setMinimumSize(narrowSize);
      LayoutHelper.placeRightOf(saveButton, closeButton, this.bottomPanel,
         this.bottomLayout);
      // Room for three 60-pixel buttons plus 8 pixels of spacing: 3 * 60 + 8 = 188.
      final int BUTTON_WIDTH = 3 * narrowSize.width + 8;
      final int BUTTON_HEIGHT = 34;
      this.bottomPanel.setPreferredSize(
         new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
   }
   
   /**
    * Build the settings text from the controls on the dialog.
    *
    * @return null if input not valid
    */
   final String buildSettingsText() {
      // The first line is a header naming the program. The nine value lines follow in a fixed
      // order, and each value ends with ';'.
      StringBuilder sb = new StringBuilder(
          "settings for " + Logs.getName() + ":");
      // line nr
      for (int lnr = 1; lnr <= 9; lnr++) {
         // Each pass starts a new line, so the result is the header plus exactly nine lines.
         sb.append("\n");
         if (lnr == 1) {
            sb.append(languageBox.getSelectedIndex() + ";");
         } else if (lnr == 2) {
          // spinner values
          for (int i = 0; i < valueSpinners.length; i++) {
             JSpinner.DefaultEditor editor = 
                (JSpinner.DefaultEditor)this.valueSpinners[i].getEditor();
             JFormattedTextField valueField = editor.getTextField();
             // Spinner values are copied as the editor displays them, without parsing. This relies
             // on the read-only field always showing a value within the model's bounds.
             sb.append(valueField.getText() + ";");
          }
         } else if (lnr == 3) {
            // add whole numbers
            for (int i = 0; i < wholeNumberFields.length; i++) {
               try {
                  // For example, with bounds 0 and 10, "7" appends "7;". "12" fails the range
                  // check, and "abc" throws NumberFormatException.
                  int nr = Integer.parseInt(wholeNumberFields[i].getText());
                  if (nr < Settings.wholeNumberMins[i] ||
                     nr > Settings.wholeNumberMaxs[i]) {
                     String msg =
                      "Please enter a whole number between "
                         + Settings.wholeNumberMins[i] + " and " +
                         Settings.wholeNumberMaxs[i] +
                         "\nThe given value, " + wholeNumberFields[i].getText() +
                         " is not a number in that range";
                     String caption =
                     "Can not change settings, because given value is not between borders";
                      // The error is shown and the field is marked yellow. Returning null at once
                      // leaves the remaining lines unbuilt, so nothing is saved.
                      MessageBox.show(msg, caption, JOptionPane.ERROR_MESSAGE);
                      wholeNumberFields[i].setBackground(Color.YELLOW);
                      return null;
                  } else {
                     // add to file
                     sb.append(nr + ";");
                  }
               }
               catch (NumberFormatException err) {
                  String msg =
                     "Please enter a whole number between "
                        + Settings.wholeNumberMins[i] + " and " +
                        Settings.wholeNumberMaxs[i] +
                        "\nThe given value, " + wholeNumberFields[i].getText() +
                        " is not a valid number";
                  String caption =
                        "Can not change settings, because given value is wrong";
                  MessageBox.show(msg, caption, JOptionPane.ERROR_MESSAGE);
                  wholeNumberFields[i].setBackground(Color.YELLOW);
                  return null;
               }
            }
         } else if (lnr == 4) {
            // unlimited numbers section
            for (int i = 0; i < naturalNumberFields.length; i++) {
               try {
                  // The value is appended before the sign check, so a negative number is saved
                  // anyway and only a warning is shown.
                  int nr = Integer.parseInt(naturalNumberFields[i].getText());
                  // add to file
                  sb.append(nr + ";");
                  // warning for negative values
                  if (nr < 0) {
                     String msg =
                           "It is not recommended to set negative value for " 
                           + NaturalKey.values()[i].toString()
                           + "\nThe value you entered, " + nr
                           + " is accepted nevertheless.";
                     String caption =
                           "Negative value is not recommended";
                     MessageBox.show(msg, caption, JOptionPane.ERROR_MESSAGE);
                  }
               }
               catch (NumberFormatException err) {
                  String msg =
                        "Please enter a natural number. The given value, "
                           + naturalNumberFields[i].getText()
                           + " is not a valid number";
                  String caption =
                           "Can't change settings, because number is not valid";
                  MessageBox.show(msg, caption, JOptionPane.ERROR_MESSAGE);
                  // Text that is not an integer, including an empty field, aborts the whole build.
                  naturalNumberFields[i].setBackground(Color.YELLOW);
                  return null;
               }
            }
         } else if (lnr == 5) {
            // decimal numbers
            for (int i = 0; i < DecimalKey.values().length; i++) { 
               try {
                  // Whitespace is trimmed and a comma is accepted as the decimal mark. For
                  // example, " 2,5 " parses to 2.5 and is written as "2.5;".
                  float nr = Float.parseFloat(decimalFields[i].getText()
                      .trim().replace(",", "."));
                  // add to file
                  sb.append(nr + ";");
               }
               catch (NumberFormatException err) {
                  String msg =
                        "Please enter a number for " 
                        + DecimalKey.values()[i].toString()
                        + "\nthe value given, "
                           + decimalFields[i].getText()
                           + " is not a valid number";
                  String caption =
                           "Can not change settings, because of incorrect number";
                  MessageBox.show(msg, caption, JOptionPane.ERROR_MESSAGE);
                  decimalFields[i].setBackground(Color.YELLOW);
                  return null;
               }
            }
         } else if (lnr == 6) {
            // boolean settings
            for (int i = 0; i < BooleanKey.values().length; i++) {
               // Writes 0 for the blank entry and 1 for "yes".
               int nr = booleanBoxes[i].getSelectedIndex();
               sb.append(nr + ";");
            }
         } else if (lnr == 7) {
            // colors
            for (int i = 0; i < Settings.colors.length; i++) {
               // add to file
               sb.append(Settings.colors[i].getRGB() + ";");
            }
         } else if (lnr == 8) {
            // sizes
            for (int i = 0; i < SizeKey.values().length; i++) {
               // Sizes cannot be edited in this dialog, so the current values are copied back. A
               // missing size is written as the literal text "null;".
               if (Settings.schematicSizes[i] == null) {
                  sb.append("null;");
               } else {
                  // For example, a size of 800 by 600 is written as "800x600;".
                  sb.append(Settings.schematicSizes[i].width + "x"
                      + Settings.schematicSizes[i].height + ";");
               }
            }
         } else if (lnr == 9) {
            // text fields
            for (int i = 0; i < TextKey.values().length; i++) {
               String text = textFields[i].getText();
               // A semicolon would split the text into two values and a line break would start a
               // new line, so either one would corrupt the file format.
               if (text.contains(";") || text.contains("\n")) {
                  String msg =
                  "The text of " + TextKey.values()[i].toString()
                     + "contains one of"
                     + "the illegal characters \";\" or \"\n\""
                     + "(the new line character):\n" + text;
                  String caption =
                   "Invalid text. Can not change settings";
                  MessageBox.show(msg, caption, JOptionPane.ERROR_MESSAGE);
                  textFields[i].setBackground(Color.YELLOW);
                  return null;
               }
               // add to file
               sb.append(text + ";");
            }
         } else {
            // Can only be reached if the loop bound is raised above 9 without adding a branch for
            // the new line.
            throw new IllegalArgumentException(
               "settings lnr" + lnr);
         }
      }
      // The result is only non-null when every field passed its check.
      return sb.toString();
   }
}
