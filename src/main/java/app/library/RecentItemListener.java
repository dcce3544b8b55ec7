/*
 * Opens, on mouse release, the URL of the owner menu's entry at the index given at construction.
 */
package app.library;

import java.awt.event.MouseEvent;

final class RecentItemListener extends ClickAdapter {
	
	private LinkMenu owner;
	private byte index;
	
	RecentItemListener(LinkMenu owner, byte index) {
		this.owner = owner;
		this.index = index;
	}
	
	@Override
	public final void mouseReleased(MouseEvent evt) {
		String url = owner.entries.get(index).url;
		FileUtil.openUrl(url);
	}
}
