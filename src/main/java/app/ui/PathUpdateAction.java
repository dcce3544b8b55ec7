/*
 * Action that pushes the text currently in the owner's path field back through PathField.setPath.
 */
package app.ui;

import app.library.SimpleAction;

final class PathUpdateAction extends SimpleAction {

	private PathField owner;
	private PathUpdateAction(PathField owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void perform() {

		owner.setPath(owner.pathField.getText());
	}

	PathUpdateAction(PathField owner, byte tag) {
		this(owner);
	}
}
