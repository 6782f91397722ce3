/*
 * Turns the parallel arrays of a SyntaxTreeStyles into nodes of a SyntaxTree, then gathers them
 * under one content node. buildSyntaxTree declares the styles and declares one node per entry. It
 * records each returned node id in a buffer that grows as needed. It then declares a node with tag
 * 10 spanning those ids and sets it as the tree's content.
 */
package abcd;

import com.bravirex.codemodel.api.FileEntry;
import com.bravirex.codemodel.api.Model;
import com.bravirex.codemodel.api.SyntaxTree;
import com.bravirex.codemodel.api.SyntaxTreeStyles;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(container = 61074428509587060L, clazz = 61074428509587060L, user = true) public class SyntaxTreeBuilder {

	static {
		Raldavio.onClass(SyntaxTreeBuilder.class);
	}
	@ExceptionEnabled
	private static boolean exceptionEnabled;
	@ParametersEnabled
	private static boolean parametersEnabled;

    @FieldMark(field = 3048412309076241932L)
    private final Model model;
    /**
     * This buffer starts with 10000 slots and doubles whenever it fills. It lives on the instance,
     * so it only grows across calls and never shrinks.
     */
    @FieldMark(field = -3009929051770760980L)
    private int[] nodeIds;

    @MethodMark(method = 327718894180367625L)
    public SyntaxTreeBuilder(Model model) {
        try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-549787932318518016L, null, model);
			}
		
		

            this.nodeIds = new int[10000];
            this.model = model;
        
		} catch (Throwable exception) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exception, -549787932318518016L, null, model);
			}
			throw exception;
		}
		
	}

    @MethodMark(method = -1235435383361490663L)
    public void buildSyntaxTree(SyntaxTreeStyles styles, FileEntry entry, boolean flag, SyntaxTree tree) {
        try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(5565432094293854419L, this, styles, entry, flag ? true : false, tree);
			}
		
		
		

            tree.declareStyles(styles);
            // These arrays are read together at the same index. Each one must hold at least size
            // entries, or the loop reads past its end.
            int[] syntaxTags = styles.syntaxTags;
            int[] identifierIds = styles.identifierIds;
            int[] startLines = styles.startLines;
            int[] endLines = styles.endLines;
            int[] startColumns = styles.startColumns;
            int[] endColumns = styles.endColumns;
            int size = styles.size;
            int count = 0;

            // The outer loop makes only one pass. The inner loop exits only when index reaches
            // size or a tag is zero, and the check below tests exactly those cases and returns.
            while (true) {
                int index = 0;
                while (index < size) {
                    int syntaxTag = syntaxTags[index];
                    // A zero tag ends the list early, even before size is reached. Example: size 5
                    // with tags 3, 7, 0 produces two nodes.
                    if (syntaxTag == 0) {
                        break;
                    }

                    int identifierId = identifierIds[index];
                    int startLine = startLines[index];
                    int startColumn = startColumns[index];
                    int endLine = endLines[index];
                    int endColumn = endColumns[index];
                    int nodeId = tree.declareNode(syntaxTag, false, identifierId, startLine, startColumn, endLine, endColumn);
                    // Growth happens before the write. At count 10000 the buffer becomes 20000
                    // slots with the existing ids copied over, so the 10001st id fits.
                    if (count >= this.nodeIds.length) {
                        int[] grown = new int[this.nodeIds.length * 2];
                        System.arraycopy(this.nodeIds, 0, grown, 0, this.nodeIds.length);
                        this.nodeIds = grown;
                    }

                    this.nodeIds[count] = nodeId;
                    ++index;
                    ++count;
                }

                // The pass has stopped at size or at a zero tag; the content node covers the ids
                // from 0 up to count.
                if (index >= size || syntaxTags[index] == 0) {
                    // If size is 0 or the first tag is zero, count is 0 and this node is declared
                    // over an empty range of ids.
                    tree.declareContent(tree.declareNode(10, false, this.nodeIds, 0, count, 1, 1));
                    return;
                }
            }
        
		} catch (Throwable exception) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exception, 5565432094293854419L, this, styles, entry, flag ? true : false, tree);
			}
			// The original error is rethrown after optional printing, so a failure in declareNode
			// or declareContent still reaches the caller.
			throw exception;
		}
		
	}
}
