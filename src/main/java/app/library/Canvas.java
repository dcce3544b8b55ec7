package app.library;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;

import analysis.Element;

/**
 * The view of a schematic, the stand-in of its renderer: the background, each wire as a line in
 * the colour of its net (the highlight colour for the highlighted net) and each other element's
 * name at its position. The drawing is fitted into 1200 x 900 pixels, then scaled by the view
 * scale of the settings.
 */
public class Canvas extends ImageSource {

	/** room around the drawing, in pixels */
	private static final int MARGIN = 40;

	/** how far (in pixels) a click may miss an element */
	private static final int REACH = 6;

	/** the schematic drawn, null for an empty view */
	private final LibrarySource source;

	/** the extent of the drawing in schematic units */
	private final Rectangle bounds;

	/**
	 * Pixels per schematic unit: the view scale times the fit factor.
	 */
	private final float scaleX, scaleY;

	private final FontMetrics metrics;

	/**
	 * Draws the view.
	 * @param source the schematic, null for an empty view (640 x 480 pixels at a view scale of 100 %)
	 * @param colors the colours to paint with
	 * @param highlighted the highlighted net, or null
	 */
	public Canvas(LibrarySource source, Colors colors, Schematic highlighted) {
		// The extent must be known inside super(...), which has to come first, so it is passed in
		// through the private constructor.
		this(source, colors, highlighted, extent(source));
	}

	private Canvas(LibrarySource source, Colors colors, Schematic highlighted, Rectangle bounds) {
		// Example: an extent of 2400 x 600 at a view scale of 1 gives fit = min(1, 1200/2400,
		// 900/600) = 0.5. The image is then 2400*0.5 + 80 = 1280 by 600*0.5 + 80 = 380 pixels.
		super(Math.round(bounds.width * ViewScale.getScaleX() * fit(bounds)) + 2 * MARGIN,
				Math.round(bounds.height * ViewScale.getScaleY() * fit(bounds)) + 2 * MARGIN);
		this.source = source;
		this.bounds = bounds;
		this.scaleX = ViewScale.getScaleX() * fit(bounds);
		this.scaleY = ViewScale.getScaleY() * fit(bounds);
		Graphics2D g = createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(colors.background);
		g.fillRect(0, 0, getWidth(), getHeight());
		metrics = g.getFontMetrics();
		if (source != null) {
			for (SchematicElement element : source.elements) {
				if (element.isWire()) {
					Wire wire = (Wire) element;
					// A wire without a net takes the scheme's wire colour.
					if (wire.net == null) {
						g.setColor(colors.wire);
					} else if (wire.net == highlighted) {
						g.setColor(colors.highlight);
					} else {
						g.setColor(wire.net.color);
					}
					Point a = toView(wire.ends()[0].position);
					Point b = toView(wire.ends()[1].position);
					g.drawLine(a.x, a.y, b.x, b.y);
				} else {
					g.setColor(colors.text);
					Point p = toView(element.position);
					g.drawString(element.name, p.x, p.y);
				}
			}
		}
		g.dispose();
	}

	/**
	 * @return the wire passing within a few pixels of the position, else the element whose name
	 *         covers it or whose position lies nearest within a few pixels; null for none
	 */
	@Override
	public Element elementAt(int x, int y) {
		Element found = null;
		// Only elements within REACH (6) pixels count. Because of <=, a later element at equal
		// distance wins; of two names that both cover the point (distance 0), the one drawn last
		// is found.
		double best = REACH;
		if (source != null) {
			for (SchematicElement element : source.elements) {
				double distance;
				if (element.isWire()) {
					Point a = toView(((Wire) element).ends()[0].position);
					Point b = toView(((Wire) element).ends()[1].position);
					distance = Line2D.ptSegDist(a.x, a.y, b.x, b.y, x, y);
				} else {
					Point p = toView(element.position);
					// drawString places its y at the baseline, so the name's box starts one ascent
					// above it.
					Rectangle name = new Rectangle(p.x, p.y - metrics.getAscent(),
							metrics.stringWidth(element.name), metrics.getHeight());
					distance = name.contains(x, y) ? 0 : p.distance(x, y);
				}
				if (distance <= best) {
					best = distance;
					found = element;
				}
			}
		}
		return found;
	}

	/** the position in the image of a point of the schematic */
	private Point toView(Point point) {
		// Example: with bounds.x = 100 and scaleX = 0.5, a point at x = 150 lands at 40 + 25 = 65.
		return new Point(MARGIN + Math.round((point.x - bounds.x) * scaleX),
				MARGIN + Math.round((point.y - bounds.y) * scaleY));
	}

	/** the extent of the positions and wire ends; 560 x 400 units for no elements */
	private static Rectangle extent(LibrarySource source) {
		Rectangle r = null;
		if (source != null) {
			for (SchematicElement element : source.elements) {
				Point[] points = element.isWire()
						? new Point[] { ((Wire) element).ends()[0].position, ((Wire) element).ends()[1].position }
						: new Point[] { element.position };
				for (Point p : points) {
					if (r == null) {
						// The first point gives a zero-size rectangle, and add grows it to take in
						// each further point.
						r = new Rectangle(p);
					} else {
						r.add(p);
					}
				}
			}
		}
		return r == null ? new Rectangle(0, 0, 560, 400) : r;
	}

	/** the factor that fits the extent into 1200 x 900 pixels, at most 1 */
	private static float fit(Rectangle bounds) {
		// Math.max(1, ...) keeps a single point, or a straight vertical or horizontal wire, from
		// dividing by zero. A width of 0 gives 1200/1, which is then capped at 1.
		return Math.min(1f, Math.min(1200f / Math.max(1, bounds.width), 900f / Math.max(1, bounds.height)));
	}
}
