package app.library;

import analysis.Element;

/**
 * Messages of the licence state: hidden texts with the numbers put in.
 */
public class LibraryChooser {

	public static byte[] dirErrorTitle = {};

	/**
	 * Hidden texts are turned into strings only through Element.transformText.
	 */
	public static String decode(byte[] text) {
		return Element.transformText(text);
	}

	/** @return the message that the folder of the file cannot be made */
	public static String dirErrorMessage(String path) {
		final MessageBuilder msg = new MessageBuilder();
		msg.append(new byte[] {});
		msg.append(path);
		return msg.buffer.toString();
	}

	public static String primaryLimitMessage(int used, int max, String typeName) {
		// The primary, secondary and run limits share one message form and differ only in name.
		return limitMessage(used, max, typeName);
	}

	public static String secondaryLimitMessage(int used, int max, String typeName) {
		return limitMessage(used, max, typeName);
	}

	public static String runLimitMessage(int runs, int max, String typeName) {
		return limitMessage(runs, max, typeName);
	}

	/**
	 * The parts go in the order count, limit, type name, each after its own hidden text.
	 */
	private static String limitMessage(int used, int max, String typeName) {
		final MessageBuilder msg = new MessageBuilder();
		msg.append(new byte[] {});
		msg.append(used);
		msg.append(new byte[] {});
		msg.append(max);
		msg.append(new byte[] {});
		msg.append(typeName);
		return msg.buffer.toString();
	}
}
