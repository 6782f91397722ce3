/*
 * Declares three analysis callbacks that take a target, either a file entry or a language, plus
 * line and in-line character positions for a range. analyzeSpan also carries a span index and
 * length, the original caret index and a caret advance. All three return void.
 */
package abcd;

import com.bravirex.codemodel.api.FileEntry;
import com.bravirex.codemodel.api.abstraction.Language;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -67735878343560856L, container = -67735878343560856L, user = true)
public interface SpanAnalyzer
{
    @MethodMark(method = -2195453795983862576L)
    public void analyzeFile(FileEntry toFile);
    
    @MethodMark(method = 40026708415495612L)
    public void analyzeLanguage(Language language, int fromLine, int fromCharIndexInLine, int toLine, int toCharIndexInLine, boolean allowTypeNameChange);
    
    @MethodMark(method = -2032910180201296695L)
    public void analyzeSpan(FileEntry toFile, int fromLine, int fromCharIndexInLine, int toLine, int toCharIndexInLine, int fileSpanIndex, int fileSpanLength, int originalCaretIndex, int caretAdvance);
    
    
}
