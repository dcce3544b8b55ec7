package analysis;

/**
 * Base of the panels that lay their controls out into a container given by their frame.
 */
public class PanelBase {
}
