/*
 * Chooses the indentation width for the file open in the current editor. It matches the file
 * extension to a per-language preference and otherwise falls back to the editor's tab size.
 */
package cn.lorradex.aide.quickinput;

import cn.lorradex.aide.YAIDEEditor;

import com.bravirex.ui.AppPreferences;

public class YQuickKeys
{
	
	public static int getIndentationSize()
	{
		// Lowercasing lets ".JAVA" or ".Cpp" match the same branches as their lowercase forms.
		String filePath = YAIDEEditor.getCurrentAideEditor().getFilePath().toLowerCase();
		if (filePath.endsWith(".java"))
		{
			return AppPreferences.getJavaIndentationSize();
		} 
		else if (filePath.endsWith(".js"))
		{
			return AppPreferences.getJsIndentationSize();
		}
		else if (filePath.endsWith(".c") || filePath.endsWith(".cpp") || filePath.endsWith(".h") || filePath.endsWith(".cc") || filePath.endsWith(".hh") || filePath.endsWith(".hpp")) 
		{
			return AppPreferences.getCppIndentationSize();
		} 
		else if (filePath.endsWith(".xml")) 
		{
			return AppPreferences.getXmlIndentationSize();
		} 
		else if (filePath.endsWith(".html") || filePath.endsWith(".htm")) 
		{
			return AppPreferences.getHtmlIndentationSize();
		} 
		else if (filePath.endsWith(".css")) 
		{
			return AppPreferences.getCssIndentationSize();
		} 
		else 
		{
			// Any other extension, for example ".py", uses the editor's tab size instead.
			return YAIDEEditor.getCurrentAideEditor().getTabSize();
		}
	}
	
}
