package com.bravirex.codemodel.api;

import com.bravirex.codemodel.api.abstraction.Language;
import com.bravirex.codemodel.api.collections.ListOfInt;

import java.util.Arrays;

// The syntax tree of one language in one file. Nodes are numbered from 0 in the order they are
// declared; -1 stands for no node. Positions are (line, column) and a node covers both its start
// and its end position. Token nodes carry an identifier id (0 for none); other nodes are declared
// over their children. Nodes declared as declarations are numbered in order.
public class SyntaxTree {

    // Syntax tags of the nodes that queries look for.
    public static final int CLASS_BODY = 20;
    public static final int BLOCK = 21;
    public static final int FIELD_DECLARATION = 22;
    public static final int EXPRESSION_STATEMENT = 23;
    public static final int READ_EXPRESSION = 24;

    private final FileEntry file;
    private final Language language;
    private SyntaxTreeStyles styles;
    private int root = -1;
    private int count;
    private int declarationCount;
    private int[] tags = new int[16];
    private int[] identifiers = new int[16];
    private int[] startLines = new int[16];
    private int[] startColumns = new int[16];
    private int[] endLines = new int[16];
    private int[] endColumns = new int[16];
    private int[] parents = new int[16];
    private int[][] children = new int[16][];
    private int[] declarationNumbers = new int[16];
    private int[] referenceKinds = new int[16];
    private int[] referenceNodes = new int[16];
    private Entity[] referenceEntities = new Entity[16];
    private Type[] types = new Type[16];

    public SyntaxTree(FileEntry file, Language language) {
        this.file = file;
        this.language = language;
    }

    public FileEntry getFile() {
        return file;
    }

    public Language getLanguage() {
        return language;
    }

    public void declareStyles(SyntaxTreeStyles styles) {
        this.styles = styles;
    }

    // A token node.
    public int declareNode(int syntaxTag, boolean declaration, int identifier, int startLine, int startColumn, int endLine, int endColumn) {
        return declareNode(syntaxTag, declaration, identifier, startLine, startColumn, endLine, endColumn, new int[0]);
    }

    // A node over count children from ids[offset]; it spans from the first child's start to the
    // last child's end, or stays at (line, column) without children.
    public int declareNode(int syntaxTag, boolean declaration, int[] ids, int offset, int count, int line, int column) {
        int[] nodes = Arrays.copyOfRange(ids, offset, offset + count);
        if (count == 0) {
            return declareNode(syntaxTag, declaration, 0, line, column, line, column, nodes);
        }
        int last = nodes[count - 1];
        int node = declareNode(syntaxTag, declaration, 0, startLines[nodes[0]], startColumns[nodes[0]], endLines[last], endColumns[last], nodes);
        for (int child : nodes) {
            parents[child] = node;
        }
        return node;
    }

    private int declareNode(int syntaxTag, boolean declaration, int identifier, int startLine, int startColumn, int endLine, int endColumn, int[] nodes) {
        if (count == tags.length) {
            int length = count * 2;
            tags = Arrays.copyOf(tags, length);
            identifiers = Arrays.copyOf(identifiers, length);
            startLines = Arrays.copyOf(startLines, length);
            startColumns = Arrays.copyOf(startColumns, length);
            endLines = Arrays.copyOf(endLines, length);
            endColumns = Arrays.copyOf(endColumns, length);
            parents = Arrays.copyOf(parents, length);
            children = Arrays.copyOf(children, length);
            declarationNumbers = Arrays.copyOf(declarationNumbers, length);
            referenceKinds = Arrays.copyOf(referenceKinds, length);
            referenceNodes = Arrays.copyOf(referenceNodes, length);
            referenceEntities = Arrays.copyOf(referenceEntities, length);
            types = Arrays.copyOf(types, length);
        }
        tags[count] = syntaxTag;
        identifiers[count] = identifier;
        startLines[count] = startLine;
        startColumns[count] = startColumn;
        endLines[count] = endLine;
        endColumns[count] = endColumn;
        parents[count] = -1;
        children[count] = nodes;
        declarationNumbers[count] = declaration ? declarationCount++ : -1;
        referenceNodes[count] = -1;
        return count++;
    }

    public void declareContent(int node) {
        root = node;
    }

    // Name resolution records what an identifier refers to: its kind, the declaring node and
    // the entity.
    public void declareAttrReference(int node, int kind, int referenceNode, Entity entity) {
        referenceKinds[node] = kind;
        referenceNodes[node] = referenceNode;
        referenceEntities[node] = entity;
    }

    public void declareAttrType(int node, Type type) {
        types[node] = type;
    }

    public int getRootNode() {
        return root;
    }

    public int getParentNode(int node) {
        return parents[node];
    }

    public int getChildCount(int node) {
        return children[node].length;
    }

    public int getChildNode(int node, int index) {
        return children[node][index];
    }

    public int getSyntaxTag(int node) {
        return tags[node];
    }

    public int getIdentifier(int node) {
        return identifiers[node];
    }

    public int getStartLine(int node) {
        return startLines[node];
    }

    public int getStartColumn(int node) {
        return startColumns[node];
    }

    public int getEndLine(int node) {
        return endLines[node];
    }

    public int getEndColumn(int node) {
        return endColumns[node];
    }

    public int getDeclarationNumber(int node) {
        return declarationNumbers[node];
    }

    public int getAttrReferenceKind(int node) {
        return referenceKinds[node];
    }

    public int getAttrReferenceNode(int node) {
        return referenceNodes[node];
    }

    public Entity getAttrReferenceEntity(int node) {
        return referenceEntities[node];
    }

    public boolean hasAttrType(int node) {
        return types[node] != null;
    }

    public Type getAttrType(int node) {
        return types[node];
    }

    public boolean isBlockNode(int node) {
        return tags[node] == BLOCK;
    }

    public boolean isFieldDeclarationNode(int node) {
        return tags[node] == FIELD_DECLARATION;
    }

    public boolean isExpressionStatementNode(int node) {
        return tags[node] == EXPRESSION_STATEMENT;
    }

    // True when inner lies below outer.
    public boolean isEnclosingNode(int outer, int inner) {
        for (int node = parents[inner]; node != -1; node = parents[node]) {
            if (node == outer) {
                return true;
            }
        }
        return false;
    }

    public int getTokenNodeAt(int line, int column) {
        for (int node = 0; node < count; node++) {
            if (children[node].length == 0 && contains(node, line, column, line, column)) {
                return node;
            }
        }
        return -1;
    }

    public int getIdentifierNodeAt(int line, int column) {
        for (int node = 0; node < count; node++) {
            if (identifiers[node] != 0 && contains(node, line, column, line, column)) {
                return node;
            }
        }
        return -1;
    }

    public int getIdentifierNodeStartingAt(int line, int column) {
        for (int node = 0; node < count; node++) {
            if (identifiers[node] != 0 && startLines[node] == line && startColumns[node] == column) {
                return node;
            }
        }
        return -1;
    }

    // The nodes from the root down that cover the range, outermost first; null when none does.
    public ListOfInt getEnclosingNodesAt(int startLine, int startColumn, int endLine, int endColumn) {
        ListOfInt nodes = new ListOfInt();
        int node = root;
        while (node != -1 && contains(node, startLine, startColumn, endLine, endColumn)) {
            nodes.add(node);
            int next = -1;
            for (int child : children[node]) {
                if (contains(child, startLine, startColumn, endLine, endColumn)) {
                    next = child;
                    break;
                }
            }
            node = next;
        }
        return nodes.isEmpty() ? null : nodes;
    }

    public int getEnclosingNodeAt(int startLine, int startColumn, int endLine, int endColumn) {
        ListOfInt nodes = getEnclosingNodesAt(startLine, startColumn, endLine, endColumn);
        return nodes == null ? -1 : nodes.get(nodes.size() - 1);
    }

    public int getBlockNodeAt(int startLine, int startColumn, int endLine, int endColumn) {
        return getEnclosingNodeAt(BLOCK, startLine, startColumn, endLine, endColumn);
    }

    public int getClassBodyNodeAt(int startLine, int startColumn, int endLine, int endColumn) {
        return getEnclosingNodeAt(CLASS_BODY, startLine, startColumn, endLine, endColumn);
    }

    public int getReadExpressionNodeAt(int startLine, int startColumn, int endLine, int endColumn) {
        return getEnclosingNodeAt(READ_EXPRESSION, startLine, startColumn, endLine, endColumn);
    }

    // The children of the innermost covering node that overlap the range; null when none does.
    public ListOfInt getNodeSequenceAt(int startLine, int startColumn, int endLine, int endColumn) {
        int node = getEnclosingNodeAt(startLine, startColumn, endLine, endColumn);
        if (node == -1) {
            return null;
        }
        ListOfInt nodes = new ListOfInt();
        for (int child : children[node]) {
            if (before(startLines[child], startColumns[child], endLine, endColumn) && before(startLine, startColumn, endLines[child], endColumns[child])) {
                nodes.add(child);
            }
        }
        return nodes.isEmpty() ? null : nodes;
    }

    private int getEnclosingNodeAt(int syntaxTag, int startLine, int startColumn, int endLine, int endColumn) {
        ListOfInt nodes = getEnclosingNodesAt(startLine, startColumn, endLine, endColumn);
        for (int i = nodes == null ? -1 : nodes.size() - 1; i >= 0; i--) {
            if (tags[nodes.get(i)] == syntaxTag) {
                return nodes.get(i);
            }
        }
        return -1;
    }

    private boolean contains(int node, int startLine, int startColumn, int endLine, int endColumn) {
        return before(startLines[node], startColumns[node], startLine, startColumn) && before(endLine, endColumn, endLines[node], endColumns[node]);
    }

    // True when (line1, column1) is not after (line2, column2).
    private static boolean before(int line1, int column1, int line2, int column2) {
        return line1 < line2 || line1 == line2 && column1 <= column2;
    }
}
