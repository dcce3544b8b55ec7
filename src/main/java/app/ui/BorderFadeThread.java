/*
 * Background thread that fades a component's LineBorder colour toward a target over ten steps of
 * 100 ms each, about one second in all, installing a new LineBorder of the original thickness and
 * corner style at every step. Before each step it compares the border's current red, green and
 * blue with the colour it last set and stops early if they differ, so a change made elsewhere in
 * the meantime wins.
 */
package app.ui;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.border.LineBorder;

public final class BorderFadeThread extends Thread {

	private JComponent component;
	private Color targetColor;

	public BorderFadeThread(JComponent component, Color targetColor) {
		this.component = component;
		this.targetColor = targetColor;
	}

	public final void run() {
		LineBorder border;
		// The cast requires the component to carry a LineBorder when the thread starts.
		border = (LineBorder) component.getBorder();
		Color lineColor;

		Color baseColor, nextColor;
		baseColor = nextColor = lineColor = border.getLineColor();

		final int n = 10, dt = 100;
		int i, remaining;
		for (i = 1; i <= n; i++) {
			remaining = n - i;

			// weighted average
			int r = (i * targetColor.getRed() + remaining * lineColor.getRed()) / n;
			int g = (i * targetColor.getGreen() + remaining * lineColor.getGreen()) / n;
			int b = (i * targetColor.getBlue() + remaining * lineColor.getBlue()) / n;
			int a = (i * targetColor.getAlpha() + remaining * lineColor.getAlpha()) / n;

			Color curColor;

			nextColor = new Color(r, g, b, a);
			curColor = ((LineBorder) component.getBorder()).getLineColor();

			// stop if the border was changed elsewhere since the last step
			int diff = Math.abs(curColor.getRed() - baseColor.getRed()) + Math.abs(curColor.getBlue() - baseColor.getBlue())
					+ Math.abs(curColor.getGreen() - baseColor.getGreen());
			if (diff != 0)
				break;
			component.setBorder(new LineBorder(nextColor, border.getThickness(), border.getRoundedCorners()));
			baseColor = nextColor;
			try {
				sleep(dt);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
