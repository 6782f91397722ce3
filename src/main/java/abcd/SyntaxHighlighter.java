/*
 * Computes per-line styles for the part of a syntax tree that overlaps a range of lines.
 * computeStyles stores the tree, the NodeRangeHelper and the range in fields, clears one reused
 * table and walks the tree from the root with styleNode. styleNode uses isInRange to skip nodes
 * outside the range and adds Tools.Candidate entries keyed by line number. getStyles simply
 * delegates to computeStyles. Because the fields are shared state for one walk, calls on the same
 * instance must not overlap, and each returned table is the same object that the next call clears
 * and refills.
 */
package abcd;

import com.bravirex.codemodel.api.Model;
import com.bravirex.codemodel.api.SyntaxTree;
import com.bravirex.codemodel.api.abstraction.Tools;
import com.bravirex.codemodel.api.collections.HashtableOfInt;
import com.bravirex.codemodel.language.js.JavaScriptCommentsLanguage;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

/*
    SyntaxHighlighter walks a syntax tree and collects line styles for the nodes
    that lie within a range of lines.
*/
@TypeMark(clazz = -2703697804603003920L, container = -2703697804603003920L, user = true)
public class SyntaxHighlighter
{
  @ExceptionEnabled
  private static boolean exceptionEnabled;
  @ParametersEnabled
  private static boolean parametersEnabled;
  /**
   * computeStyles sets these fields before each walk, and styleNode and isInRange read them. They
   * are unset until the first call.
   */
  @FieldMark(field = 755347233176752928L)
  private NodeRangeHelper nodeRanges;
  @FieldMark(field = 753311917621712820L)
  private SyntaxTree tree;

  @FieldMark(field = -781074591771632360L)
  private int startLine;
  @FieldMark(field = 101932898480002413L)
  private int endLine;

  /**
   * Created once and reused: every computeStyles call clears and returns this same table.
   */
  @FieldMark(field = -4988026741785052704L)
  private HashtableOfInt<Tools.Candidate> styles;

  @FieldMark(field = -1805587259379774695L)
  private final Model model;
  @FieldMark(field = 2011471918534782900L)
  private final JavaScriptCommentsLanguage commentsLanguage;

  @MethodMark(method = -2847414383310143360L)
  public SyntaxHighlighter(Model model, JavaScriptCommentsLanguage commentsLanguage)
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-1647102518606091432L, null, model, commentsLanguage);
      this.styles = new HashtableOfInt<>();
  
      this.model = model;
  
      this.commentsLanguage = commentsLanguage;
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -1647102518606091432L, null, model, commentsLanguage);
      throw exception0;
    }
  }

  @MethodMark(method = -1016309731784130680L)
  private void styleNode(int node)
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(2251361560231559007L, this, node);
      // A node outside the range is skipped together with all of its descendants, because the
      // recursion into children happens only inside this branch.
      if (isInRange(node))
      {
        // A tag 1 node adds a style only when getKind reports 1, keyed by the node's first line.
        // Other kinds add nothing.
        if (tree.getSyntaxTag(node) == 1)
        {
          int comment = nodeRanges.getKind(tree, node);
          if (comment == 1)
          {
            this.styles.put(nodeRanges.getStartLine(tree, node), new Tools.Candidate(commentsLanguage, 0, false, true, 0));
          }
        }
        else if(tree.getSyntaxTag(node) == 2)
        {
            // Style every line after the node's first line up to its last line
            for(int i=nodeRanges.getStartLine(tree, node)+1;i<=nodeRanges.getEndLine(tree, node);i++) {
                this.styles.put(i, new Tools.Candidate(commentsLanguage, 1, true, false, 500));
            }
        }
  
        // Children are visited in order, after the node's own entries are added. The recursion
        // goes as deep as the in-range part of the tree.
        int childCount = tree.getChildCount(node);
        for (int i = 0; i < childCount; i++)
        {
          this.styleNode(this.tree.getChildNode(node, i));
        }
      }
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, 2251361560231559007L, this, node);
      throw exception0;
    }
  }

  @MethodMark(method = -3103885818968235105L)
  private boolean isInRange(int node)
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-616957933189789440L, this, node);
      return this.endLine >= this.nodeRanges.getStartLine(this.tree, node) && this.startLine <= this.nodeRanges.getEndLine(this.tree, node);
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -616957933189789440L, this, node);
      throw exception0;
    }
  }

  @MethodMark(method = 5899019556363071523L)
  public HashtableOfInt<Tools.Candidate> computeStyles(SyntaxTree tree, NodeRangeHelper nodeRanges, int startLine, int endLine)
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-6732093250469963664L, this, tree, nodeRanges, startLine, endLine);
      // The fields must be set before styleNode runs, because styleNode and isInRange read them
      // instead of taking them as parameters.
      this.startLine = startLine;
      this.endLine = endLine;
      this.nodeRanges = nodeRanges;
      this.tree = tree;
      // Clearing drops the previous call's results, which also empties any table a caller kept
      // from that call.
      this.styles.clear();
      this.styleNode(tree.getRootNode());
      return this.styles;
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
       Raldavio.printlnException(exception0, -6732093250469963664L, this, tree, nodeRanges, startLine, endLine);
      throw exception0;
    }
  }

  @MethodMark(method = -901204715390220497L)
  public void prepareStyles(SyntaxTree tree, NodeRangeHelper nodeRanges, int lineCount)
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(129983723363196080L, this, tree, nodeRanges, lineCount);
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, 129983723363196080L, this, tree, nodeRanges, lineCount);
      throw exception0;
    }
  }

  @MethodMark(method = -414476192423598912L)
  public HashtableOfInt<Tools.Candidate> getStyles(SyntaxTree tree, NodeRangeHelper nodeRanges, int startLine, int endLine)
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(410491501691004981L, this, tree, nodeRanges, startLine, endLine);
      // Delegates with no caching, so the full walk and the shared returned table of computeStyles
      // apply here too.
      return this.computeStyles(tree, nodeRanges, startLine, endLine);
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
       Raldavio.printlnException(exception0, 410491501691004981L, this, tree, nodeRanges, startLine, endLine);
      throw exception0;
    }
  }

  /**
   * Passes the class to Raldavio.onClass once, at class initialization.
   */
  static
  {
    Raldavio.onClass(SyntaxHighlighter.class);
  }
}
