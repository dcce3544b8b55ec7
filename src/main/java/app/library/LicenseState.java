package app.library;

import java.io.File;
import java.io.FileNotFoundException;

import analysis.Registry;
import app.ui.MessageBox;

public final class LicenseState {

	byte licenseType;
	private int maxSecondary, maxPrimary;

	/**
	 * @param returnLowercase {@code true} to get the key in lower case
	 * @return the currently relevant license key
	 */
	public final String getKey(final boolean returnLowercase) {
		if(this.key == null) {
			return null;
		}
		if(returnLowercase) {
			return this.key.toLowerCase();
		}else{
			return this.key;
		}
		
	}

	private String key;

	public String checksum;
	long trialDays;

	public LicenseState() {
		File key_storage = new File(Paths.path(Paths.keyFile));
		try {
			if(!key_storage.isFile()) {
				// make sure the folder of the key file exists
				if(!ensureParentDirectory(key_storage)) {
					return;
				}
				key_storage = Registry.keyFile(false);
			}
			this.loadFromFile(key_storage);
		
			// validate stored license
			if(StringUtil.isEmpty(this.getKey(true))) {
				this.loadFromFile(Registry.keyFile(false));
			}
			if(Registry.keyUseCount(this.getKey(true)) > 1) {
				this.loadFromFile(Registry.keyFile(false));
			}
			if(!Registry.isValid(this.getKey(true), this.expiryTime)) {
				this.loadFromFile(Registry.keyFile(false));
			}
			byte valid_license_type = 0;
			final long now = System.currentTimeMillis();
			boolean dates_valid = true;
			if(this.expiryTime > now) {
				// the stored time lies in the future
				dates_valid = false;
				final MessageBuilder msg = new MessageBuilder();
				msg.append(new byte[] {});
				msg.append(this.expiryTime);
				msg.append(new byte[] {});
				msg.append(now);
				MessageBox.show(msg.buffer.toString());
			}
			if(this.expiryTime <= 1629378672327L) {
				// the stored time lies before the earliest accepted time
				dates_valid = false;
				final MessageBuilder msg = new MessageBuilder();
				msg.append(new byte[] {});
				msg.append(1629378672327L);
				msg.append(new byte[] {});
				msg.append(this.expiryTime);
				MessageBox.show(msg.buffer.toString());
			}
			if(dates_valid && !StringUtil.isEmpty(this.checksum)) {
				valid_license_type = LicenseChecker.check(this.getKey(true), this.checksum);
			}
			this.applyType(valid_license_type);
		}catch(Exception e) {
			// fall back to the default type
			this.applyType((byte) 0);
		}
	}

	public long expiryTime;
	long periodMillis;
	/** Reads the key file: stored time, key, checksum and trial days, one per line
	 */
	private void loadFromFile(final File key_storage) throws FileNotFoundException {
		this.fileLines = StringUtil.readLines(key_storage);
		// first line: the stored time
		try {
			this.expiryTime = Registry.parseNumber(this.fileLines[0].trim());
		} catch(NumberFormatException | IndexOutOfBoundsException e) {
			this.expiryTime = -1;
		}
		try {
			this.key = this.fileLines[1].trim();
		}catch(IndexOutOfBoundsException e) {
			this.key = null;
		}
		try {
			this.checksum = this.fileLines[2].trim();
		}catch(IndexOutOfBoundsException e) {
			this.checksum = null;
			this.trialDays = -1;
		}
		try {
			this.trialDays = Registry.parseNumber(this.fileLines[3].trim());
		}catch(IndexOutOfBoundsException e) {
			this.trialDays = 1;
			this.checksum = null;
		}
	}

	private int maxRuns;
	private String[] fileLines;
	/**
	 * Checks that the parent directory of a file exists and tries
	 * to create it, if it does not exist.
	 * @param file the file whose directory is checked
	 * @return {@code true}, if the directory exists or could be created
	 */
	public static boolean ensureParentDirectory(final File file) {
		final File dir = file.getParentFile();
		if(dir.isDirectory()) {
			return true;
		}else{
			boolean worked = false;
			worked = dir.mkdirs();
			if(worked) {
				return true;
			}else{
				MessageBox.show(LibraryChooser.dirErrorMessage(file.getAbsolutePath()), LibraryChooser.decode(LibraryChooser.dirErrorTitle));
				return false;
			}
		}
	}

	public final String limitMessage(final int usedPrimary, final int usedSec) {
		if((this.maxPrimary >= 0 && usedPrimary > this.maxPrimary) || (this.maxSecondary >= 0 && usedSec > this.maxSecondary)) {
			String in = "";
			if(usedPrimary > this.maxPrimary) {
				in += LibraryChooser.primaryLimitMessage(usedPrimary, this.maxPrimary, this.getTypeName());
			}
			if(usedSec > this.maxSecondary) {
				in += LibraryChooser.secondaryLimitMessage(usedSec, this.maxSecondary, this.getTypeName());
			}
			return in;
		}else{
			return null;
		}
	}
	public final boolean withinRunLimit(final int runs) {
		if(runs > this.maxRuns && this.maxRuns > 0) {
			final byte[] neither_type = new byte[] {};
			final byte[] empty_icon = new byte[] {};
			MessageBox.show(LibraryChooser.runLimitMessage(runs, this.maxRuns, this.getTypeName()) ,neither_type, -1, empty_icon);
			return false;
		}else{
			return true;
		}
	}

	int variant;
	public final String getTypeName() {
		final int currentIndex = findTypeIndex(this.licenseType);
		return LibraryChooser.decode(LicenseTable.typeNames[currentIndex]);
	}

	private void applyType(byte licenseType) {
		while(true) {
			final int currentIndex = findTypeIndex(licenseType);
			try {
				this.licenseType = LicenseTable.types[currentIndex];
				this.maxSecondary = LicenseTable.maxSecondary(currentIndex);
				this.maxPrimary = LicenseTable.maxPrimary(currentIndex);
				this.variant = LicenseTable.variant(currentIndex);
				this.maxRuns = LicenseTable.maxRuns(currentIndex);
				long mlTest =  LicenseTable.periodWeeks[currentIndex];
				if(mlTest > 0) {
					// apply multiplication for Weeks
					mlTest *= 7*24*60*60*1000;
				}
				this.periodMillis = mlTest;
				return;
			}catch(IndexOutOfBoundsException e) {
				// retry with the default type
				licenseType = 0;
			}
		}
	}
	private static int findTypeIndex(final byte licenseType) {
		int currentIndex = 0;
		// only the first seven entries of the table are searched
		for(int i = 0; i < 7; i++) {
			if(LicenseTable.types[i] == licenseType) {
				currentIndex = i;
				break;
			}
		}
		return currentIndex;
	}

	/** @return the name of the licence type, as the window title shows it */
	public String describe() {
		return this.getTypeName();
	}
}
