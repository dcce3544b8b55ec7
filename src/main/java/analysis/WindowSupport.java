package analysis;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;

import app.library.App;
import app.library.AppWindow;
import app.library.FileUtil;
import app.library.Logs;
import app.library.MessageBuilder;
import library.Strings;

public abstract class WindowSupport {

	/* Icon */
	public static final ImageIcon icon =
		new ImageIcon(FileUtil.appDir() + FileUtil.separator + "documentation" + FileUtil.separator + "logos" + FileUtil.separator + "icon.png");
	
	/**
	 * Sets the icon for {link @setIconImage()} based on {link @icon}.
	 * @param window The frame.
	 */
	public static void setIcon(JFrame window){
		window.setIconImage(icon.getImage());
	}
	
	/**
	 * Sets the icon for {link @setIconImage()} based on {link @icon}.
	 * @param window The dialog.
	 */
	public static void setIcon(JDialog window){
		window.setIconImage(icon.getImage());
	}
	
	/**
	 * Positions a window in the center of the main window.
	 */
	public static void center(Window window){
		centerOn(window, App.window);
	}
	
	/**
	 * Centers a window over another component.
	 * This implementation guarantees for a very small window,
	 * that the new location is not identical to the specified one.
	 * The window is never placed above the component.
	 * 
	 * @param window The window (nothing happens, if null).
	 * @param on The reference component (nothing happens, if null).
	 */
	public static void centerOn(Window window, Component on){
		if(on == null || window == null)
			return;
		
		final int dw = window.getWidth();
		final int dh = window.getHeight();
		
		int x;
		int y;
		
		final Point p = on.getLocation();
		
		if(dw < 100 && dh < 100){
			x = p.x + 100;
			y = p.y + 100;
		}else{
			x = p.x + (on.getWidth()  - dw) / 2;
			y = p.y + (on.getHeight() - dh) / 2;
		}
		
		if(y < p.y)
			y = p.y;
		
		window.setLocation(new Point(x, y));
	}
	
	/**
	 * Prepares the title of the parent window.
	 * Shows the setup dialog first, if the application is not activated.
	 * 
	 * @param frame The window.
	 * @return The title; empty, if the application is not activated.
	 */
	public static String prepareTitle(AppWindow frame){
		if( ! App.isActivated())
			new SetupWindow().setVisible(true);
		
		String title;
		
		if(App.isActivated()){
			MessageBuilder w = new MessageBuilder(Logs.logDir());
			w.addSeparator();
			
			w.append(App.productInfo.describe());
			w.append(new byte[]{ (byte) 'V', (byte) 'V' });
			
			//Reverse the name and shift each character down by one
			String license = Strings.fromBytes(new byte[]{});
			StringBuilder name = new StringBuilder();
			
			for(char c : license.toCharArray()){
				name.insert(0, (char) (c - 1));
			}
			
			w.append(name.toString());
			w.addSeparator();
			w.append(versionString());
			
			title = w.buffer.toString();
			App.window = frame;
			frame.setTitle(title);
		}else{
			App.window = null;
			title = "";
		}
		
		return title;
	}

	private static String versionString(){
		byte[] versionNumber = new byte[]{};
		
		StringBuilder result = new StringBuilder();
		
		result.append(versionNumber[0] + "");
		
		for(int i = 1; i < 3; i++){
			result.append(".");
			result.append(versionNumber[i]);
		}
		
		return result.toString();
	}

}
