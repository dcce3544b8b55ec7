/*
 * Builds the window where the user chooses a time (.tran) or frequency (.ac) analysis, edits its
 * start, step and stop values, and may pick raw and netlist files. Parallel static arrays, indexed
 * by the selected position of analysisTypeBox, hold each type's name, unit, keyword, flags and
 * argument limits. The listener classes call back into the dialog: buildAnalysisCommand turns the
 * fields into command text, extractTimeParameters reads values back out of it, and
 * updateSweepEntries rebuilds the sweep list. The static collectAnalysisComponents scans library
 * components for analysis definitions and stores .tran start, step and stop in shared static
 * strings.
 */
package analysis;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.util.LinkedList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import app.library.App;
import app.library.FileUtil;
import app.library.LibraryComponent;
import app.library.StringUtil;
import app.library.SweepEntry;
import app.library.UnitValueParser;
import app.ui.HoverLabel;
import app.ui.InputRow;
import app.ui.Layouts;
import app.ui.MessageBox;
import app.ui.MonoTextField;

public final class AnalysisDialog extends BaseFrame {

    JLabel titleLabel;

    /**
     * Rebuilt by DialogActionListener with removeAll and buildComponents whenever the analysis
     * type changes.
     */
    ParameterPanel parameterPanel;

    /**
     * These fields hold values for the selected type only; in .ac mode stepField holds the number
     * of points, since buildAnalysisCommand writes it right after the scale keyword.
     */
    public JTextField startField;
    public JTextField stepField;
    public JTextField stopField;
    /**
     * Holds the generated command text, which DialogActionListener checks and submits on okay and
     * extractTimeParameters parses.
     */
    public JTextField commandField;
    public JTextField valueField;


    public JComboBox analysisTypeBox;
    /**
     * Read only in .ac mode; the first three characters of its selected item become the variation
     * keyword, so each item needs at least three characters.
     */
    public JComboBox scaleBox;
    public JCheckBox enableCheckBox;

    JButton actionButton;

    /**
     * Shared by every dialog and written by collectAnalysisComponents from .tran definitions;
     * nothing here resets them between calls, so a value stays until a later definition overwrites
     * it, and stepValue is set to null when start or stop can not be parsed.
     */
    static String startValue;
    static String stepValue;
    static String stopValue;

    /**
     * Each per-type array here is indexed by the selected position of analysisTypeBox, so all must
     * keep the same order and length as this one.
     */
    static String[] analysisTypeNames = {
            "time",
            "frequency"
    };

    static String[] unitNames = {
            "seconds",
            "hertz"
    };
    static String[] symbolNames = {"s", "Hz"};

    /**
     * Matched case-insensitively against the first token of library definitions, and by prefix
     * against the command text in DialogActionListener.
     */
    public static final String[] analysisCommands = {
            ".tran",
            ".ac"
    };

    public static final boolean[] defaultEnabled = {
            true,      // tran
            true       // ac
    };

    /**
     * updateSweepEntries builds a sweep list only for types flagged true; for the others
     * sweepEntries is null.
     */
    public static final boolean[] sweepEnabled = {
            false,      // tran
            true        // ac
    };

    public static final boolean[] pointsEnabled = {
            false,      // tran
            true        // ac
    };


    /**
     * Minimum number of arguments per analysis type, the command itself included.
     * Arguments containing an equal sign are not counted, because they are optional.
     */
    static byte[] minArgCounts = {
            3,      // tran
            3   // ac
    };

    /**
     * Maximum number of arguments per analysis type, counted like {@link #minArgCounts}.
     */
    static byte[] maxArgCounts = {
            6,      // tran
            99   // ac
    };

    JLabel hintLabel;
    public AnalysisComboBox analysisCombo;

    /**
     * Null when the selected type has no sweep; otherwise rebuilt by updateSweepEntries with at
     * most one entry.
     */
    public LinkedList<SweepEntry> sweepEntries = null;

    /**
     * Stay null until chosen through FileChooserListener, which also writes the absolute path into
     * the matching path field.
     */
    public File netlistFile;
    public File rawFile;
    public JTextField netlistPathField;
    public JTextField rawPathField;

    /**
     * Places components with SpringLayout constraints on the inherited contentPane and layout, top
     * to bottom: the type row with analysisTypeBox to its right, the parameter panel, then the
     * optional file settings.
     */
    public AnalysisDialog() {
        setSize(new Dimension(696, 464));
        DialogActionListener dialogListener = new DialogActionListener(this, this);
        FileChooserListener fileListener = new FileChooserListener(this);
        // ----------------------parameters of dialog-----------------------------------------------------------

        String independentCaption = Texts.get(LicenseChecker.edition);
        String independentValue = "<html><u>independent parameter</u></html>";
        InputRow independentRow = new InputRow(independentCaption, independentValue, (byte) 0);
        LayoutHelper.placeAtTop(independentRow, contentPane, layout);
        contentPane.add(independentRow);

        // combobox for different types of analysis
        analysisTypeBox = new JComboBox(analysisTypeNames);
        LayoutHelper.placeRightOfWithin(analysisTypeBox, independentRow, contentPane, layout);
        // Aligns the bottom of the type box with the bottom of the row beside it.
        layout.putConstraint(SpringLayout.SOUTH, analysisTypeBox, 0, SpringLayout.SOUTH, independentRow);
        analysisTypeBox.addActionListener(dialogListener);


        // panel containing parameter-components
        parameterPanel = new ParameterPanel(this);
        parameterPanel.setPreferredSize(new Dimension(680, 80));
        parameterPanel.buildComponents();
        parameterPanel.setVisible(true);

        LayoutHelper.placeBelowWithin(parameterPanel, independentRow, contentPane, layout);
        LayoutHelper.stretchToRight(parameterPanel, contentPane, layout, 2);
        // Later placement refers to the component returned by registerResizable rather than to
        // parameterPanel itself.
        JComponent resizeComponent = registerResizable(parameterPanel);


        JLabel fileSetLabel = new JLabel("<html><u>File-Settings:</u> (optional)</html>");
        contentPane.add(fileSetLabel);
        LayoutHelper.placeBelow(fileSetLabel, resizeComponent, layout, 10);

        HoverLabel rawPickerLabel = new HoverLabel("set raw-file");
        rawPickerLabel.setHorizontalAlignment(JTextField.CENTER);
        Layouts.styleLabel(rawPickerLabel);
        rawPickerLabel.setPreferredSize(fieldSize);
        rawPickerLabel.addMouseListener(fileListener);
        contentPane.add(rawPickerLabel);
        LayoutHelper.placeBelow(rawPickerLabel, fileSetLabel, layout, 2);


        // Display only: grey and unfocusable, its text changes only when FileChooserListener
        // stores a chosen file.
        rawPathField = new MonoTextField("(default path)", false);
        rawPathField.setPreferredSize(fieldSize);
        rawPathField.setBackground(Color.lightGray);
        rawPathField.setFocusable(false);
        contentPane.add(rawPathField);
        LayoutHelper.placeRightOf(rawPathField, rawPickerLabel, layout, 2);
        // Pinning the east edge 2 pixels past the horizontal centre gives the raw-file controls
        // the left half and leaves the rest for the netlist controls.
        layout.putConstraint(SpringLayout.EAST, rawPathField, 2, SpringLayout.HORIZONTAL_CENTER, contentPane);


        HoverLabel netlistPickerLabel = new HoverLabel("set netlist");
        netlistPickerLabel.setHorizontalAlignment(JTextField.CENTER);
        Layouts.styleLabel(netlistPickerLabel);
        netlistPickerLabel.setPreferredSize(fieldSize);
        netlistPickerLabel.addMouseListener(fileListener);
        contentPane.add(netlistPickerLabel);
        LayoutHelper.placeRightOf(netlistPickerLabel, rawPathField, layout, 4);


        netlistPathField = new MonoTextField("(default path)", false);
        netlistPathField.setBackground(Color.lightGray);
        netlistPathField.setFocusable(false);
        netlistPathField.setPreferredSize(fieldSize);
        contentPane.add(netlistPathField);
        LayoutHelper.placeRightOf(netlistPathField, netlistPickerLabel, layout, 2);
        LayoutHelper.stretchToRight(netlistPathField, contentPane, layout, 2);
        // dialogListener is passed on so the buttons reach the same handler, which dispatches on
        // action command.
        addButtons(dialogListener);
    }

    /**
     * Returns the library components whose definition starts with an analysis keyword, showing a
     * warning for each malformed definition without dropping that component. Only .tran
     * definitions have their arguments read, into the shared static start, step and stop strings;
     * .ac ones are collected as they are.
     */
    public static LinkedList collectAnalysisComponents() {
        LinkedList<LibraryComponent> entries = new LinkedList<>();
        for (LibraryComponent entry : App.current().getLibraryComponents()) {
            if ((entry).definition != null && !StringUtil.isBlank((entry).definition)) {
                // Spaces are put around brackets so the keyword splits off even when written as
                // ".tran(start=0)", which becomes ".tran (start=0 )" after collapsing spaces.
                String value = (entry).definition.replace("(", " (");
                value = value.replace(")", " )");
                value = StringUtil.collapseSpaces(value).trim();
                String[] split = value.split(" ");
                for (String analysisType : analysisCommands) {
                    if (split.length > 0 && split[0].toLowerCase().contentEquals(analysisType)) {         // then this entry is an analysis
                        // A well-formed text has its first ")" as the last character and "(" at or
                        // after the keyword's length; for ".tran (start=0 )" these are index 15 of
                        // 16 characters and index 6. The component is added even when this warns.
                        if (value.indexOf(')') != value.length() - 1 || value.indexOf('(') < analysisType.length()) {
                            MessageBox.show("Definition of analysis component needs one pair of brackets \"(\" and \")\" for arguments.\n" +
                                    "The following text from component " + entry.name + " misses these:\n" + (entry).definition, "Please correct the library", JOptionPane.WARNING_MESSAGE);
                        }
                        entries.add(entry);

                        // start, number, end
                        String[] params = StringUtil.textBetween("(", ")", new String[]{value}).split("[;,]+");
                        if (analysisType.contentEquals(".tran")) {
                            for (String param : params) {
                                String[] keyValue = param.split("=");
                                if (keyValue.length == 2) {
                                    // number is local to one pair, so the step is only computed
                                    // while handling the number pair, from whatever start and stop
                                    // are set by then.
                                    Integer number = null;
                                    // Both sides are tried as the key, so "start=0" and "0=start"
                                    // are read alike.
                                    for (byte i = 0; i <= 1; i++) {
                                        String key = keyValue[i].trim().toLowerCase();
                                        if (key.contentEquals("start"))
                                            startValue = StringUtil.normalizeValue(keyValue[1 - i]);
                                        else if (key.contentEquals("end"))
                                            stopValue = StringUtil.normalizeValue(keyValue[1 - i]);
                                        else if (key.contentEquals("number")) {
                                            try {
                                                number = Integer.parseInt(keyValue[1 - i].trim());
                                            } catch (Exception e) {
                                                MessageBox.show("analysis parameter for number of analysis points must be an integer number.\n" +
                                                        "But \"" + keyValue[1 - i].trim() + "\" is not.See at the following line from " + entry.name + ":\n" + entry.definition);
                                            }
                                        }
                                        // The step is computed as soon as all three values are
                                        // known, which may be part-way through the pair list. For
                                        // example, start 0, end 1m and number 100 give a step of
                                        // 1.0E-5. The step is only set when stop is greater than
                                        // start, and cleared when one of them can not be parsed.
                                        if (number != null && startValue != null && stopValue != null) try {
                                            double start = UnitValueParser.parseValue(startValue);
                                            double stop = UnitValueParser.parseValue(stopValue);
                                            if (stop > start)
                                                stepValue = Double.toString((stop - start) / number);
                                        } catch (Exception e) {
                                            stepValue = null;
                                            e.printStackTrace();
                                        }
                                    }
                                } else
                                    MessageBox.show("analysis parameter must be written with one equal sign.\n" +
                                            "please correct the following line from component " + entry.name + ":\n\n" + (entry).definition, "Please correct the library", JOptionPane.WARNING_MESSAGE);
                            }
                        } else if (!analysisType.contentEquals(".ac")) {
                            MessageBox.show("Component " + entry + " declares an unknown analysis type:\n\n" + value, "Please correct the library", JOptionPane.WARNING_MESSAGE);
                        }
                    }
                }
            }
        }
        return entries;
    }

    /**
     * Builds command text from the fields of the selected type; any other index throws. A .tran
     * start of exactly "0" is left out, giving ".tran step stop".
     */
    public final String buildAnalysisCommand() {
        String command;
        int analysisIndex = analysisTypeBox.getSelectedIndex();
        String analysisID = analysisCommands[analysisIndex];

        if (analysisID.contentEquals(".tran")) {
            command = ".tran " + StringUtil.normalizeValue(stepField.getText()) + " " + StringUtil.normalizeValue(stopField.getText());
            if (!startField.getText().contentEquals("0"))
                command = command + " " + StringUtil.normalizeValue(startField.getText());
            // example of transient-analysis description: .tran step stop (start)
        } else if (analysisID.contentEquals(".ac")) {
            String scale = (String) scaleBox.getSelectedItem();
            // In .ac mode the order is scale, stepField as point count, start, stop: a selected
            // item beginning with dec, point count 10, start 1 and stop 1k give ".ac dec 10 1 1k"
            // when normalizeValue keeps those texts.
            command = ".ac " + scale.substring(0, 3) + " " + StringUtil.normalizeValue(stepField.getText()) + " " + StringUtil.normalizeValue(startField.getText()) + " " + StringUtil.normalizeValue(stopField.getText());
            // example of ac-analysis description: .ac dec nd fstart fstop
            // dec,oct,lin    is the variation type, nd the number of poinds, and fstart, fstop the frequencies
        } else {
            throw new IllegalArgumentException();
        }
        return command;
    }

    /**
     * Reads the parameters back from the command-field.
     *
     * @return array {"start","step","stop"} for .tran, {"start","points","stop","variation"} for .ac,
     *         or null when the command does not hold them
     */
    public final String[] extractTimeParameters() {
        // Splits the command text on runs of tabs, spaces and newlines, then looks up the first
        // token among the keywords; an empty field gives a single empty token and so the message
        // path.
        String text = commandField.getText();                       // get current content of the command-field
        String[] split = text.trim().split("[\t \n]+");
        int indexCandidate = -1;
        for (int i = 0; i < 2; i++) {
            if (split[0].contentEquals(analysisCommands[i])) {
                indexCandidate = i;
                break;
            }
        }
        // An unrecognised command, or one with fewer tokens than the selected type reads, only
        // shows a message and gives null. The positions are read according to the combo box
        // selection.
        if (indexCandidate < 0 || split.length < (analysisTypeBox.getSelectedIndex() == 0 ? 3 : 5)) {
            MessageBox.show("can not replace time parameters for analysis type \"" + split[0] + "\"");
            return null;
        }

        if (analysisCommands[analysisTypeBox.getSelectedIndex()].contentEquals(".tran")) {
            // .tran step stop (start)
            String[] times = new String[3];
            // Start is taken only when there are exactly four tokens, so ".tran 1u 1m 10u" gives
            // {"10u","1u","1m"} and ".tran 1u 1m" gives start "0".
            times[0] = (split.length == 4) ? split[3] : "0";        // start
            times[1] = split[1];                                    // step
            times[2] = split[2];                                    // end
            return times;
        } else if (analysisCommands[analysisTypeBox.getSelectedIndex()].contentEquals(".ac")) {
            // .ac dec/oct/lin points start stop
            String[] times = new String[4];
            // For example, ".ac dec 10 1 1k" gives {"1","10","1k","dec"}.
            times[0] = split[3];                                    // start
            times[1] = split[2];                                    // number of points
            times[2] = split[4];                                    // end
            times[3] = split[1];                                    // type of variations: dec, oct, lin
            return times;
        } else throw new IllegalArgumentException("aA=" + analysisCommands[analysisTypeBox.getSelectedIndex()]);
    }

    /**
     * Rebuilds sweepEntries from scratch on each call, so earlier entries are discarded;
     * analysisCombo must already exist whenever the selected type allows sweeps.
     */
    public final void updateSweepEntries() {
        int analysisIndex = analysisTypeBox.getSelectedIndex();
        if (sweepEnabled[analysisIndex]) {
            sweepEntries = new LinkedList<SweepEntry>();
            // No selection (-1) leaves an empty, non-null list.
            if (analysisCombo.getSelectedIndex() >= 0)
                sweepEntries.add(new SweepEntry(analysisCombo.analysisEntries[analysisCombo.getSelectedIndex()], analysisTypeBox.getSelectedIndex(), valueField));
        } else sweepEntries = null;
    }


    /**
     * Returns the position of the entry whose component is this exact object, compared by
     * reference, or -1 when the list is null or holds no such entry.
     */
    public final int indexOfSweepEntry(LibraryComponent entry) {
        if (sweepEntries == null)
            return -1;
        else {
            int index = -1;
            for (SweepEntry sweepEntry : sweepEntries) {
                index++;
                if (sweepEntry.component == entry)
                    return index;
            }
            return -1;
        }
    }

    // fills the VAR, UNIT and SMBL placeholders for the selected analysis type
    String replacePlaceholders(String text) {
        // With frequency selected, "VAR in UNIT (SMBL)" becomes "frequency in hertz (Hz)".
        int analysisIndex = analysisTypeBox.getSelectedIndex();
        return text.replace("VAR", analysisTypeNames[analysisIndex]).replace("UNIT", unitNames[analysisIndex]).replace("SMBL", symbolNames[analysisIndex]);
    }

    /**
     * Each getter answers only for the selected type, since the fields hold just that type's
     * values; any other index throws.
     */
    String getStartText(int analysisIndex) {
        if (analysisIndex == analysisTypeBox.getSelectedIndex())
            return startField.getText();
        throw new IllegalArgumentException("a_idx=" + analysisIndex);
    }

    String getStepText(int analysisIndex) {
        if (analysisIndex == analysisTypeBox.getSelectedIndex())
            return stepField.getText();
        throw new IllegalArgumentException("a_idx=" + analysisIndex);
    }

    String getStopText(int analysisIndex) {
        if (analysisIndex == analysisTypeBox.getSelectedIndex())
            return stopField.getText();
        throw new IllegalArgumentException("a_idx=" + analysisIndex);
    }

    void clearSweepEntries() {
        sweepEntries = null;
    }



    /**
     * Opens the help page of the analysis dialog.
     */
    static void showHelp() {
        FileUtil.openHelp("analysis.html");
    }
}
