/*
 * Schematic file formats; Label.parseDefinition accepts only EESCHEMA.
 */
package app.library;

public enum SchematicFormat {

	QUCS, EESCHEMA, EAGLE, UNKNOWN, HTML_OTHER;
}
