/*
 * Pairs a one-byte kind with a table of byte arrays.
 */
package analysis;

public final class CodeEntry {

    byte kind;
    byte[][] data;

    protected CodeEntry(
        final byte kind_in, final byte[][] data_in) {
        kind = kind_in;
        data = data_in;
    }
}
