package app.library;

import java.util.LinkedList;

public class LinkMenu {

	public LinkedList<UrlEntry> entries;
}
