/*
 * Builds component models from library text, where each section sits between a <tag> and </tag>
 * pair and is stored in a String array indexed by SectionType ordinal. collectComponents scans
 * files for Component blocks and records each block's first schematic name, its start line and its
 * file. loadDeclaration later rebuilds the section array from such a start line, while loadEagle
 * builds it from EAGLE library files. The constructor then normalises the texts for the active
 * LibrarySource.format() and registers library models in App.componentModels. Missing required
 * sections show an error and throw IllegalArgumentException.
 */
package app.library;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

import app.ui.MessageBox;

public final class ComponentModel {
	/**
	 * Every lookup indexes this array with a SectionType ordinal, so the order must stay in step:
	 * for example SectionType.Spice.ordinal() is 8, and sectionNames[8] is "Spice".
	 */
	public static final String sectionNames[] = new String[] { "Description", "qucs_sch", "eagle_sch", "eeschema_sch",
			"qucs_symbol", "eagle_symbol", "eeschema_symbol", "animation", "Spice", "purchase", "Default_Symbol" }; // items
																													// shall
																													// match
																													// the
																													// entries
																													// in
																													// SectionType
	String sourceFile = null;
	/**
	 * description, purchase and animation stay null when their sections are absent from the
	 * section array.
	 */
	String description = null;
	String purchase = null;
	/**
	 * Symbol text after each DRAW…ENDDRAW part has been reformatted and the outer tag content
	 * extracted.
	 */
	public String drawing;
	String animation;
	public String spice = null;
	/**
	 * Trimmed schematic section of the active format, with comments stripped or the tag unwrapped
	 * depending on the format.
	 */
	public String schematic;
	public String name;

	/**
	 * For example, openTag(8) gives "<Spice>"; an index outside 0..10 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String openTag(final int index) {
		return "<" + sectionNames[index] + ">";
	}
	
	public static String closeTag(final int index) {
		return "</" + sectionNames[index] + ">";
	}
	
	/** the text between open and close, or null if text is null or lacks one of them */
	private static String between(final String open, final String close, final String text) {
		if (text != null && text.contains(open) && text.contains(close))
			return StringUtil.between(open, close, text);
		return null;
	}

	/**
	 * Builds an EAGLE model: the component block comes from the library files when found,
	 * otherwise from deviceset. Any other format throws IllegalArgumentException. The resulting
	 * name is libName + "_" + actualName.
	 */
	public static ComponentModel loadEagle(final String actualName, final String fileContent, String symbol, final String libName,
			String deviceset, final LibrarySource source) {
		// One slot per SectionType; any slot left null is treated by the constructor as an absent
		// section.
		final String[] sectionTexts = new String[sectionNames.length];
		String componentBlock = null;
		LinkedList<String> purchaseBlocks = null;
		String found = null;
		switch (LibrarySource.format()) {
		case EAGLE:
			
			// lineData is either null or a pair: the enclosing Component block and the eagle_sch
			// section whose L or ALIAS line names actualName.
			final String[] lineData = findEagleComponent(libName, actualName, sectionNames[SectionType.eagle_sch.ordinal()]);
			componentBlock = lineData == null ? null : lineData[0];
			found = lineData == null ? null : lineData[1];
			final String symbolTag = sectionNames[SectionType.eagle_symbol.ordinal()];
			final String symbolOpen = "<" + symbolTag + ">";
			final String symbolClose = "</" + symbolTag + ">";
			// A symbol inside the located library block wins over the passed-in symbol.
			// deviceset is searched only when neither exists, and it must then be non-null.
			String symbolCandidate = between(symbolOpen, symbolClose, componentBlock);
			if (symbolCandidate != null)
				symbol = symbolCandidate;
			if (symbol == null)
				symbol = StringUtil.between(symbolOpen, symbolClose, deviceset);
			if (symbol != null)
				sectionTexts[SectionType.eagle_symbol.ordinal()] = symbol;
			final String animTag = sectionNames[SectionType.animation.ordinal()];
			final String animOpen = "<" + animTag + ">";
			final String animClose = "</" + animTag + ">";
			String animCandidate = between(animOpen, animClose, componentBlock);
			sectionTexts[SectionType.animation.ordinal()] = animCandidate;
			if (componentBlock != null) {
				final String purchaseTag = sectionNames[SectionType.purchase.ordinal()];
				purchaseBlocks = StringUtil.findBlocks(purchaseTag, componentBlock, 's', true);
				if (purchaseBlocks != null) {
					final StringBuilder purchaseBuilder = new StringBuilder();
					for (String purchaseItem : purchaseBlocks) {
						purchaseBuilder.append(purchaseItem);
						purchaseBuilder.append("\n");
					}
					// Purchase blocks are joined one per line; a joined text of five characters or
					// fewer counts as no purchase section, so the slot stays null.
					final String purchaseText = purchaseBuilder.toString();
					if (purchaseText.length() > 5)
						sectionTexts[SectionType.purchase.ordinal()] = purchaseText;
				}
			}
			String descriptionCandidate = null;
			descriptionCandidate = between("<Description>", "</Description>", componentBlock);
			// When the block's own Description is missing or has at most two characters, the
			// symbol, if there is one, and then the whole file are tried.
			if (descriptionCandidate == null || descriptionCandidate.length() <= 2)
				if (symbol != null && symbol.contains("</description>"))
					descriptionCandidate = StringUtil.between("<description", "</description", symbol);
				else if (symbol != null && symbol.contains("<description"))
					descriptionCandidate = StringUtil.between("<description", "</", symbol);
				else if (fileContent.contains("</description>"))
					descriptionCandidate = StringUtil.between("<description", "</description", fileContent);
			// The fallback searches open with "<description" and no ">", so a ">" left over from
			// the tag is dropped here; for example ">Op amp" becomes "Op amp".
			if (descriptionCandidate != null && descriptionCandidate.startsWith(">"))
				descriptionCandidate = descriptionCandidate.substring(1);
			sectionTexts[SectionType.Description.ordinal()] = descriptionCandidate;
			// Both tag spellings are tried on the component block, and a result shorter than two
			// characters lets the next spelling be tried. The value kept is always the last
			// result, so an empty text found under "Spice" still counts as found and skips the
			// file-wide search.
			final String[] spiceTags = new String[] { "spice", "Spice" };
			String spiceContent = null;
			for (String tag : spiceTags) {
				String openTag = "<" + tag + ">";
				String closeTag = "</" + tag + ">";
				spiceContent = between(openTag, closeTag, componentBlock);
				if (spiceContent != null && spiceContent.length() >= 2)
					break;
			}
			// Only when the component block gave no spice text is the whole file searched, and the
			// first spelling whose closing tag lies after its content start wins.
			if (spiceContent == null)
				for (String tag : spiceTags) {
					String openTag = "<" + tag + ">";
					String closeTag = "</" + tag + ">";
					int start = fileContent.indexOf(openTag) + openTag.length();
					int end = fileContent.indexOf(closeTag);
					if (start >= 0 && end > start) {
						spiceContent = fileContent.substring(start, end);
						break;
					}
				}
			sectionTexts[SectionType.Spice.ordinal()] = spiceContent;
			// The matched L/ALIAS section is stored as the schematic text. Without it, the
			// deviceset section is used, and the literal "directEAGLElib" stands in when that is
			// absent as well.
			if (found != null)
				sectionTexts[SectionType.eagle_sch.ordinal()] = found;
			else {
				final String schematicTag = sectionNames[SectionType.eagle_sch.ordinal()];
				// The open tag is searched without ">" so that a tag carrying attributes still
				// matches; a leading ">" is removed below.
				final String fromSection = StringUtil.between("<" + schematicTag, "</" + schematicTag + ">", deviceset);
				String componentSection;
				if (fromSection == null)
					componentSection = "directEAGLElib";
				else if (fromSection.startsWith(">"))
					componentSection = fromSection.substring(1).trim();
				else
					componentSection = fromSection;
				sectionTexts[SectionType.eagle_sch.ordinal()] = componentSection;
			}
			break;
		default:
			throw new IllegalArgumentException();
		}
		// For example, libName "rcl" and actualName "R" give "rcl_R"; the model is built with lib
		// true and no source file.
		final String component_name = libName + "_" + actualName;
		final ComponentModel finalModel = new ComponentModel(component_name, sectionTexts, true, source, null);
		return finalModel;
	}

	/**
	 * Searches the library files under Settings.libraryDir that NameFilter(libName) accepts. In
	 * each file it walks every Component block and every tag section within it, one line at a
	 * time. Each line is normalised and stripped of comments before it is tested. A line starting
	 * with "L " or "ALIAS " whose remaining text holds actualName as a token ends the search, so
	 * file and block order decide among duplicates. The tokens are separated by runs of spaces and
	 * quotes.
	 */
	private static String[] findEagleComponent(final String libName, final String actualName, final String tag) {
		final LinkedList<File> lbrFiles = FileUtil.listFiles((byte) 2, new File(Settings.libraryDir), null, new NameFilter(libName));
		if (lbrFiles == null)
			return null;
		for (File lbrFile : lbrFiles) {
			String fileContent = null;
			try {
				fileContent = StringUtil.readFile(lbrFile);
			} catch (FileNotFoundException e) {
				fileContent = null;
			}
			final LinkedList<String> componentList = StringUtil.findBlocks("Component", fileContent, 'c', true);
			if (componentList != null)
				for (String componentBlock : componentList) {
					final LinkedList<String> blockList = StringUtil.findBlocks(tag, componentBlock, 'c', true);
					if (blockList != null)
						for (String sectionContent : blockList)
							for (String l : sectionContent.split("\n")) {
								l = StringUtil.stripComment(StringUtil.normalize(l)).trim();
								for (String prefix : new String[] { "L ", "ALIAS " }) {
									if (l.startsWith(prefix)) {
										l = l.substring(prefix.length()).trim();
										if (StringUtil.containsToken(l, actualName, false, "[ \"]+"))
											return new String[] { componentBlock, sectionContent };
									}
								}
							}
				}
		}
		return null;
	}

	/**
	 * Turns sectionTexts, which must have sectionNames.length slots indexed by SectionType
	 * ordinal, into the model's fields. The name is set first so that any requireSection message
	 * can show it. Registration in App.componentModels comes last, so a model that fails a
	 * required section is never registered.
	 */
	public ComponentModel(final String componentName, final String[] sectionTexts, final boolean lib, final LibrarySource source,
			final String sourceFile) {
		this.sourceFile = sourceFile;
		this.name = componentName;
		// Spice is optional only for EAGLE; any other format without it stops here through
		// requireSection.
		String spiceRaw = sectionTexts[SectionType.Spice.ordinal()];
		if (spiceRaw == null) {
			if (LibrarySource.format() != SchematicFormat.EAGLE)
				requireSection(ComponentModel.sectionNames[SectionType.Spice.ordinal()]);
		} else
			spice = StringUtil.cleanText(StringUtil.content(spiceRaw)).trim();
		String descriptionRaw = sectionTexts[SectionType.Description.ordinal()];
		if (descriptionRaw != null)
			description = StringUtil.content(descriptionRaw).trim();
		String animationRaw = sectionTexts[SectionType.animation.ordinal()];
		if (animationRaw != null)
			animation = StringUtil.content(animationRaw).trim();
		String purchaseRaw = sectionTexts[SectionType.purchase.ordinal()];
		if (purchaseRaw != null)
			purchase = StringUtil.content(purchaseRaw).trim();
		String schematicRaw = sectionTexts[schematicIndex()];
		// requireSection always throws, so the checks below never see a null schematic text.
		if (schematicRaw == null || StringUtil.isBlank(schematicRaw))
			requireSection("..._sch");
		// The "][" check only warns, and only for QUCS; construction continues with the text
		// unchanged.
		if (schematicRaw.contains("][")) {
			if (LibrarySource.format() == SchematicFormat.QUCS) {
				final String open = "<..._sch>";
				final String close = "</..._sch>";
				final String msg = "In the library, the the model of Component " + this.name
						+ "misses a space between two brackets \nin the section between " + open + " and " + close
						+ ".\nPlease correct that and restart before continuing";
				MessageBox.show(msg, "Error in Library", JOptionPane.WARNING_MESSAGE);
			}
		}
		// QUCS text has its comments stripped, EESCHEMA text is unwrapped from its tag, and EAGLE
		// text depends on where loadEagle found it.
		switch (LibrarySource.format()) {
		case QUCS:
			schematicRaw = StringUtil.stripComment(schematicRaw);
			break;
		case EESCHEMA:
			schematicRaw = StringUtil.content(schematicRaw);
			break;
		case EAGLE:
			// Text that still carries its eagle_sch tag comes from deviceset and is unwrapped;
			// text found in the library block is only stripped of comments.
			if (schematicRaw.contains("<" + ComponentModel.sectionNames[SectionType.eagle_sch.ordinal()]))
				schematicRaw = StringUtil.content(schematicRaw);
			else
				schematicRaw = StringUtil.stripComment(schematicRaw);
			break;
		default:
			throw new IllegalArgumentException("unknown filetype " + LibrarySource.format().toString());
		}
		schematic = schematicRaw.trim();
		String drawingRaw = null;
		switch (LibrarySource.format()) {
		case QUCS:
			drawingRaw = sectionTexts[SectionType.qucs_symbol.ordinal()];
			break;
		case EESCHEMA:
			drawingRaw = sectionTexts[SectionType.eeschema_symbol.ordinal()];
			break;
		case EAGLE:
			drawingRaw = sectionTexts[SectionType.eagle_symbol.ordinal()];
			break;
		default:
			throw new IllegalArgumentException("unknown filetype " + LibrarySource.format().toString());
		}
		// The format's own symbol wins; Default_Symbol is used only when that symbol is missing or
		// blank.
		if (drawingRaw == null || StringUtil.isBlank(drawingRaw)) {
			drawingRaw = sectionTexts[SectionType.Default_Symbol.ordinal()];
		}
		// EESCHEMA falls back to the project's "<root>-cache.lib", which is read at most once per
		// source and kept in source.cacheLib. A component missing from the cache has no drawing.
		if (drawingRaw == null || StringUtil.isBlank(drawingRaw))
			if (LibrarySource.format() == SchematicFormat.EESCHEMA) {
				String baseName = componentName;
				final SchematicFormat type = LibrarySource.format();
				String content = null;
				if (type == SchematicFormat.EESCHEMA) {
					if (source.cacheLib == null) {
						if (LibrarySource.sourceFormat == SchematicFormat.EESCHEMA) {
							final String rootName = FileUtil.baseName(source.file.getAbsolutePath());
							final String cacheLibName = rootName + "-cache.lib";
							final File cacheLibFile = new File(cacheLibName);
							try {
								source.cacheLib = StringUtil.readFile(cacheLibFile);
							} catch (FileNotFoundException e) {
								source.cacheLib = null;
							}
						} else {
							source.cacheLib = null;
						}
					}
					if (source.cacheLib != null) {
						// Cache entries use "_" where names use ":", so "Device:R" is looked up as
						// "DEF Device_R". Only the DRAW…ENDDRAW lines of that DEF…ENDDEF entry are
						// formatted into the drawing.
						final String fileName = baseName.replace(":", "_");
						final String drawingBeginTag = "DRAW";
						final String drawingEndTag = "ENDDRAW";
						final String compKey = "DEF ".concat(fileName);
						final String cachedComponent = StringUtil.between(compKey, "ENDDEF", source.cacheLib);
						content = cachedComponent == null ? null : DrawingFormatter.format(
								StringUtil.textBetween(drawingBeginTag, drawingEndTag, cachedComponent.split("\n")));
					} else
						content = null;
				}
				drawingRaw = content;
			}
		// Past this point drawingRaw is non-null, because requireSection throws.
		if (drawingRaw == null || StringUtil.isBlank(drawingRaw))
			requireSection("Symbol");
		drawingRaw = drawingRaw.trim();
		// drawIndex starts at 1 only so that the loop is entered. The loop runs until no "DRAW" is
		// left, or until the first ENDDRAW does not follow the first DRAW, which is reported and
		// stops further formatting.
		int drawIndex = 1;
		while (drawIndex >= 0) {
			drawIndex = drawingRaw.indexOf("DRAW");
			if (drawIndex >= 0) {
				final int drawEnd = drawingRaw.indexOf("ENDDRAW");
				if (drawEnd > drawIndex) {
					// drawEnd + 7 takes in the seven characters of "ENDDRAW", so the replaced part
					// runs from DRAW through ENDDRAW inclusive.
					final String drawSection = drawingRaw.substring(drawIndex, drawEnd + 7);
					final String formattedSection = DrawingFormatter.format(drawSection);
					drawingRaw = drawingRaw.replace(drawSection, formattedSection);
				} else {
					final String msg = "There is a \"DRAW\" or \"ENDDRAW\" in the drawing text of model,\n"
							+ " that is not matched properly. This may lead to:\n" + " incorrect drawing of the component,\n"
							+ " the fact, that this component is not drawn at all, and/or\n" + " further errors. The wrong text is:\n"
							+ drawingRaw;
					MessageBox.show(msg, "Error in drawing section of " + schematic, JOptionPane.WARNING_MESSAGE);
					break;
				}
			}
		}
		drawing = StringUtil.content(drawingRaw);
		if (lib)
			App.componentModels.add(this);
	}

	/**
	 * The result has one entry per input line, so line indices such as the start lines from
	 * collectComponents stay valid for the cleaned array.
	 */
	public static String[] cleanLines(final List<String> lines) {
		final String[] cleaned = lines.toArray(new String[lines.size()]);
		for (int k = 0; k < cleaned.length; k++)
			cleaned[k] = StringUtil.stripComment(cleaned[k]);
		return cleaned;
	}

	/**
	 * The block end is the line that findLine reports for "</Component>", searched from start.
	 */
	public static int componentEndIndex(final String[] lines, final int start) {
		return StringUtil.findLine("</Component>", lines, start);
	}

	private static String findSectionText(final String tag, final String[] lines, final int start, final int end) {
		return findSectionIn(null, tag, lines, start, end);
	}

	/**
	 * With a null compName this returns the first section found between start and end. Otherwise
	 * it retries from each line in turn and returns the first section whose text contains compName
	 * as a substring, so "R" also matches a section naming "R2". A null result at any start line
	 * ends the search with null.
	 */
	public static String findSectionIn(final String compName, final String sectionName, final String[] lines, final int start,
			final int end) {
		final String openTag = "<" + sectionName + ">";
		final String closeTag = "</" + sectionName + ">";
		if (compName == null)
			return StringUtil.betweenLines(openTag, closeTag, lines, start, end);
		final LinkedList<Integer> openIndices = new LinkedList<Integer>();
		final LinkedList<Integer> closeIndices = new LinkedList<Integer>();
		StringUtil.collectLines(lines, openTag, closeTag, openIndices, closeIndices, start, end);
		StringUtil.pairBlocks(openIndices, closeIndices, null);
		for (int i = start; i < end; i++) {
			final String candidateText = StringUtil.betweenLines(openTag, closeTag, lines, i, end);
			if (candidateText == null || candidateText.contains(compName))
				return candidateText;
		}
		return null;
	}

	/**
	 * Returns -1 for any format other than QUCS, EESCHEMA and EAGLE; loadDeclaration rejects that
	 * value.
	 */
	private static int schematicIndex() {
		int schematicIndex = -1;
		switch (LibrarySource.format()) {
		case QUCS:
			schematicIndex = SectionType.qucs_sch.ordinal();
			break;
		case EESCHEMA:
			schematicIndex = SectionType.eeschema_sch.ordinal();
			break;
		case EAGLE:
			schematicIndex = SectionType.eagle_sch.ordinal();
			break;
		default:
		}
		return schematicIndex;
	}

	/**
	 * Fills the three vectors in place and keeps them parallel: entry k of names, indices and
	 * sources describes the same block. A null argument is replaced by a local Vector, so whatever
	 * is added to it is not visible to the caller. Only the first schematic name of each block is
	 * recorded.
	 */
	public static void collectComponents(Vector<String> names, Vector<Integer> indices, Vector<String> sources, final List<String> fileNames) {
	    // Initialize parameters if they are null
	    if (names == null) {
	        names = new Vector<String>();
	    }
	    if (indices == null) {
	        indices = new Vector<Integer>();
	    }
	    if (sources == null) {
	        sources = new Vector<String>();
	    }

	    // Process each file
	    for (final String fileName : fileNames) {
	        LinkedList<String> lines = null;

	        // Read file lines
	        try {
	            lines = StringUtil.readLines(fileName);
	        } catch (FileNotFoundException e) {
	            MessageBox.show(
	                    "did not find the file:\n" + fileName + ",\nPlease check your file list at:\n" + Settings.fileList,
	                    "missing File", JOptionPane.WARNING_MESSAGE, new File(fileName));
	        }

	        final ArrayList<Integer> openTags = new ArrayList<Integer>();
	        final ArrayList<Integer> closeTags = new ArrayList<Integer>();

	        // Collect component blocks
	        StringUtil.collectBlocks(lines, "<Component>", "</Component>", openTags, closeTags);
	        StringUtil.pairBlocks(openTags, closeTags, new File(fileName));

	        // Collect component names and indices
	        for (final int openIndex : openTags) {
	            // openIndex is the line of the block's <Component> tag, and it is the start that
	            // loadDeclaration expects later.
	            final LinkedList<String> schNames = getSchematicNames(lines, openIndex);
	            if (schNames != null && schNames.size() > 0) {
	                final String name = schNames.getFirst(); // Take the first name
	                if (name != null) { // Skip null names
	                    names.add(name);
	                    indices.add(Integer.valueOf(openIndex));
	                    sources.add(fileName);
	                }
	            }
	        }
	    }
	}

	/**
	 * Returns null when the block has no schematic section, and throws NullPointerException for
	 * any format other than the three handled here.
	 */
	public static LinkedList<String> getSchematicNames(final LinkedList<String> lines, final int start) {
		final String[] cleaned = cleanLines(lines);
		final int end = componentEndIndex(cleaned, start);
		String schematicSection = null;
		switch (LibrarySource.format()) {
		case QUCS: {
			final String entityName = sectionNames[SectionType.qucs_sch.ordinal()];
			schematicSection = findSectionIn(null, entityName, cleaned, start, end);
			break;
		}
		case EESCHEMA: {
			final String entityName = sectionNames[SectionType.eeschema_sch.ordinal()];
			schematicSection = findSectionIn(null, entityName, cleaned, start, end);
			break;
		}
		case EAGLE: {
			final String entityName = sectionNames[SectionType.eagle_sch.ordinal()];
			schematicSection = findSectionIn(null, entityName, cleaned, start, end);
			break;
		}
		default:
			throw new NullPointerException();
		}
		final LinkedList<String> nameList = parseModelNames(schematicSection);
		return nameList;
	}

	/**
	 * Returns null for null input, and otherwise a list that may be empty. EAGLE adds no names, so
	 * for EAGLE the ALIAS pass below never runs and the list stays empty.
	 */
	public static LinkedList<String> parseModelNames(final String dataText) {
		final LinkedList<String> names = new LinkedList<String>();
		if (dataText == null) {
			return null;
		}
		final String[] sectionLines = dataText.split("\n");
		switch (LibrarySource.format()) {
		case QUCS:
			try {
				// For example "R1 R 1 ..." yields "R1". After a first token "lib", the twelfth
				// token (index 11) is used instead. A missing twelfth token shows a message and is
				// rethrown, but the outer catch swallows it and leaves the list empty.
				final String[] tokens = dataText.trim().split("\\s+"); // remove leading and tailing whitespace, then
																		// split
				String ident = tokens[0]; // the first token is the ident, unless it is "lib"
				if (ident.toLowerCase().contentEquals("lib")) {
					try {
						ident = tokens[11]; // in a "lib" line the ident is the token at index 11
					} catch (IndexOutOfBoundsException e) {
						final byte language = Settings.languageIndex(Options.guiLang);
						final String warningText = Resources.messages.get(Resources.keys.texts[language]) + dataText;
						final String warningTitle = Resources.messages.get(Resources.keys.titles[language]);
						MessageBox.show(warningText, warningTitle, JOptionPane.ERROR_MESSAGE);
						throw e;
					}
				}
				names.add(ident);
			} catch (Exception e) {
			}
			break;
		case EESCHEMA: {
			for (int ln = 0; ln < sectionLines.length; ln++) {
				final String commentRemoved = StringUtil.stripComment(sectionLines[ln].trim());
				// Each "L " line adds its second whitespace token, so "L R R1" adds "R".
				if (commentRemoved.startsWith("L ")) {
					final String[] parts = sectionLines[ln].trim().split("\\s+");
					try {
						names.add(parts[1]);
					} catch (IndexOutOfBoundsException e) {
						final String warningText = "Warning: There is a missing name in the Declaration line starting with L at the following text:\n\n"
								+ dataText;
						final String warningTitle = "Warning: Missing component name";
						MessageBox.show(warningText, warningTitle, JOptionPane.WARNING_MESSAGE);
					} catch (Exception e) {
					}
				}
			}
		}
			break;
		case EAGLE: {
		}
			break;
		default:
			throw new NullPointerException("can not find modelnames for filetype " + LibrarySource.format().toString());
		} // end switch
		// Aliases are added only after a main name has been found. Each ALIAS line adds its tokens
		// until one containing "//" and keeps the text before that marker, so "ALIAS R1 R2//old"
		// adds R1 and R2.
		if (names.size() > 0) {
			for (int ln = 0; ln < sectionLines.length; ln++) {
				final String commentRemoved = StringUtil.stripComment(sectionLines[ln].trim());
				if (commentRemoved.startsWith("ALIAS ")) {
					final String[] parts = sectionLines[ln].trim().split("\\s+");
					for (int i = 1; i < parts.length; i++) {
						final String part = parts[i];
						final int commentPos = part.indexOf("//");
						if (commentPos >= 0) {
							if (commentPos > 0)
								names.add(part.substring(0, commentPos));
							break;
						} else {
							names.add(part);
						}
					}
				}
			}
		}
		return names;
	}

	/**
	 * start is the <Component> line recorded by collectComponents. The section searches stop at
	 * the block's end.
	 */
	public static ComponentModel loadDeclaration(final String compName, final LinkedList<String> lines, final int start,
			final LibrarySource source, final String sourceFile) {
		final String[] sectionTexts = new String[sectionNames.length];
		final String[] cleaned = cleanLines(lines);
		final int end = componentEndIndex(cleaned, start);
		sectionTexts[SectionType.Spice.ordinal()] = findSectionText(sectionNames[SectionType.Spice.ordinal()], cleaned, start, end);
		sectionTexts[SectionType.purchase.ordinal()] = findSectionText(sectionNames[SectionType.purchase.ordinal()], cleaned,
				start, end);
		sectionTexts[SectionType.animation.ordinal()] = findSectionText(sectionNames[SectionType.animation.ordinal()], cleaned,
				start, end);
		// Description is read only when the DESCRIPTION_MODE setting is non-zero; otherwise the
		// model has no description.
		if (Settings.get(Key.DESCRIPTION_MODE) != 0)
			sectionTexts[SectionType.Description.ordinal()] = findSectionText(sectionNames[SectionType.Description.ordinal()],
					cleaned, start, end);
		final int schIndex = schematicIndex();
		if (schIndex < 0)
			throw new IllegalArgumentException("declaration_idx = " + schIndex);
		final String schSrc = sectionNames[schIndex];
		// The schematic section is filtered by compName, which picks the declaration naming this
		// component when a block holds several.
		sectionTexts[schIndex] = findSectionIn(compName, schSrc, cleaned, start, end);
		int symbolIndex = -1;
		switch (LibrarySource.format()) {
		case QUCS:
			symbolIndex = SectionType.qucs_symbol.ordinal();
			break;
		case EESCHEMA:
			symbolIndex = SectionType.eeschema_symbol.ordinal();
			break;
		case EAGLE:
			symbolIndex = SectionType.eagle_symbol.ordinal();
			break;
		default:
			throw new IllegalArgumentException("unknown filetype " + LibrarySource.format().toString());
		}
		final String symSrc = sectionNames[symbolIndex];
		sectionTexts[symbolIndex] = findSectionText(symSrc, cleaned, start, end);
		if (sectionTexts[symbolIndex] == null || StringUtil.isBlank(sectionTexts[symbolIndex])) { // if the Symbol section
																									// is either missing !
																									// OR empty
			sectionTexts[SectionType.Default_Symbol.ordinal()] = findSectionText(
					sectionNames[SectionType.Default_Symbol.ordinal()], cleaned, 0, end);
		}
		return new ComponentModel(compName, sectionTexts, true, source, sourceFile);
	}

	/**
	 * For example, "..._sch" gives the delimiters "<..._sch>" and "</..._sch>".
	 */
	private void requireSection(final String entity) {
		final String open = "<" + entity + ">";
		final String close = "</" + entity + ">";
		reportMissingSection(open, close);
	}

	/**
	 * Shows an error naming the component, calls AppState.update(false), and then always throws
	 * IllegalArgumentException, which aborts the caller.
	 */
	private void reportMissingSection(final String open, final String close) {
		final String msg = "In the library, the the model of Component named:\n" + this.name
				+ "\nmisses a section between the delimiters\n" + open + " and " + close
				+ "\n\n(So the section is either missing or the delimiters are written wrongly)";
		MessageBox.show(msg, "Error in Library", JOptionPane.ERROR_MESSAGE);
		AppState.update(false);
		throw new IllegalArgumentException();
	}

}
