package app.library;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The results of an analysis run: the largest voltage and current in NGspice's raw file.
 * The file is read in its ASCII form (NGspice writes it so with SPICE_ASCIIRAWFILE=1):
 * per plot a header of "Key: value" lines, the list of variables (index, name, type) and the
 * values, each point being its index followed by one value per variable; complex values are
 * written "real,imaginary" and count with their amplitude.
 */
public class Simulation {

	private double maxVoltage;

	private double maxCurrent;

	/**
	 * Reads the raw file.
	 *
	 * @throws FileNotFoundException if the file cannot be read
	 * @throws NumberFormatException if the file is not an ASCII raw file
	 */
	Simulation(File rawFile) throws FileNotFoundException {
		String[] types = new String[0];
		boolean inVariables = false;
		int column = -1;
		for (String line : StringUtil.readLines(rawFile)) {
			String[] tokens = line.trim().split("\\s+");
			// Header lines begin with a letter and hold a colon, e.g. "Plotname: ..."; variable
			// and value lines begin with a digit or a space.
			if (line.matches("^[A-Za-z].*:.*")) {
				// a header line ends the variables or values before it
				inVariables = line.startsWith("Variables:");
				// "Values:" starts at column 0, the index of the first point; any other header
				// stops the reading of values.
				column = line.startsWith("Values:") ? 0 : -1;
				if (line.startsWith("No. Variables:")) {
					// "No. Variables: 3" splits into "No.", "Variables:" and "3", so tokens[2] is
					// the count.
					types = new String[Integer.parseInt(tokens[2])];
				} else if (line.startsWith("Binary:")) {
					// Binary values cannot be read as text, so they end the read here.
					throw new NumberFormatException("binary raw file");
				}
			} else if (inVariables && tokens.length > 2) {
				// "1 v(out) voltage" sets types[1] to voltage; an index at or above the count
				// throws.
				types[Integer.parseInt(tokens[0])] = tokens[2];
			} else if (column >= 0) {
				for (String token : tokens) {
					// Only a blank line gives an empty token, since the line was trimmed.
					if (token.length() == 0) {
						continue;
					}
					// column 0 is the index of the point, column k + 1 variable k
					if (column > 0) {
						add(types[column - 1], token);
					}
					// With 2 variables the columns run 0, 1, 2, 0 and so on; the column carries
					// over, so a point may span several lines.
					column = (column + 1) % (types.length + 1);
				}
			}
		}
	}

	/** Takes the value of a variable of the given type into the maxima. */
	private void add(String type, String value) {
		String[] parts = value.split(",");
		// "3,4" gives the amplitude 5; a plain "-2" gives 2.
		double amplitude = Math.abs(Double.parseDouble(parts[0]));
		if (parts.length > 1) {
			amplitude = Math.hypot(amplitude, Double.parseDouble(parts[1]));
		}
		// Other types, such as time or frequency, leave the maxima unchanged.
		if (type.contentEquals("voltage")) {
			maxVoltage = Math.max(maxVoltage, amplitude);
		} else if (type.contentEquals("current")) {
			maxCurrent = Math.max(maxCurrent, amplitude);
		}
	}

	/** @return the largest amplitude of all voltages, 0 if there are none */
	public double getMaxVoltage() {
		return maxVoltage;
	}

	/** @return the largest amplitude of all currents, 0 if there are none */
	public double getMaxCurrent() {
		return maxCurrent;
	}
}
