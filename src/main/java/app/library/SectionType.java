/*
 * Names the sections a component declaration can hold; their ordinals index sectionNames.
 */
package app.library;

public enum SectionType
{
	Description, qucs_sch, eagle_sch, eeschema_sch, qucs_symbol, eagle_symbol, eeschema_symbol, animation, Spice,
	purchase, Default_Symbol
}
