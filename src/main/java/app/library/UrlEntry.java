package app.library;

import java.util.LinkedList;

final class UrlEntry {
	
	String url;
	String title;
	String detail;

	
	public UrlEntry(String content) {
		
		int readCount = 0;
		
		// search for an URL in the content
		LinkedList<String> list = StringUtil.findBlocks("url", content, 'c', false);
		if (list.size() == 1) {
			this.url = list.getFirst().trim();
			readCount += 1;
		} 
		
		// search for an title for an URL in the content
		list = StringUtil.findBlocks("title", content, 'c', false);
		if (list.size() == 1) {
			this.title = list.getFirst().trim();
			readCount += 1;
		} 
		
		// search for an detail-text for an URL in the content
		list = StringUtil.findBlocks("detail", content, 'c', false);
		if (list.size() == 1) {
			this.detail = list.getFirst().trim();
			readCount += 1;
		} 
		
		if (readCount == 0
		&&  StringUtil.looksLikeUrl(content)) {
			this.url = content.trim();
			
		}
	}
}
