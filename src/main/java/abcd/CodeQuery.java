/*
 * Answers position-based questions about a parsed syntax tree. It finds which identifier, entity
 * or variable sits at a line and column, whether that reference has certain kinds, and what span
 * or context a range covers. Each method first asks the tree for a node at the position, where -1
 * means no node, and then reads that node's reference kind, type, children or declaration. Methods
 * that need declared members look them up in the Model given to the constructor, through its
 * entity space or file space. Every method prints its arguments when parametersEnabled is set, and
 * on any throwable logs it when exceptionEnabled is set and then rethrows it unchanged.
 */
package abcd;

import com.bravirex.codemodel.api.ClassType;
import com.bravirex.codemodel.api.Entity;
import com.bravirex.codemodel.api.Member;
import com.bravirex.codemodel.api.Model;
import com.bravirex.codemodel.api.Modifiers;
import com.bravirex.codemodel.api.SyntaxTree;
import com.bravirex.codemodel.api.Type;
import com.bravirex.codemodel.api.Variable;
import com.bravirex.codemodel.api.collections.ListOfInt;
import com.bravirex.codemodel.api.collections.MapOfInt;
import com.bravirex.codemodel.api.excpetions.UnknownEntityException;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -6589829432882957220L, container = -6589829432882957220L, user = true)
public class CodeQuery {
	/**
	 * When set, a throwable caught in any method is printed with that call's arguments before it
	 * is rethrown.
	 */
	@ExceptionEnabled
	private static boolean exceptionEnabled;
	/**
	 * Source of the entity and file lookups in isUserReferenceAt, containsPlainField and
	 * hasUnimplementedMembers; assigned once in the constructor.
	 */
	@FieldMark(field = 3041696473504231152L)
	private final Model model;
	/**
	 * When set, each method prints its arguments on entry.
	 */
	@ParametersEnabled
	private static boolean parametersEnabled;

	/**
	 * Stores the model without checking it, so a null model fails only later, inside the methods
	 * that dereference it.
	 */
	@MethodMark(method = 65805404052642975L)
	public CodeQuery(Model model) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-2778352862561940797L, null, model);
			}
			this.model = model;
			return;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -2778352862561940797L, null, model);
			}
			throw e;
		}
	}

	/**
	 * Result holder for getSelectionSpan. When nothing was located, found stays false and every
	 * position stays 0, so callers must check found before reading the coordinates.
	 */
	@TypeMark(clazz = 44795688740898347L, container = 44795688740898347L, user = true)
	public class SourceSpan {
		@ExceptionEnabled
		private static boolean exceptionEnabled;
		@FieldMark(field = -3661426543257197220L)
		public int startColumn;
		@FieldMark(field = 3054130089615463355L)
		public int endLine;
		@FieldMark(field = -3528083214502998353L)
		public int endColumn;
		@FieldMark(field = -443075023345428800L)
		public int startLine;
		@FieldMark(field = 4733430806916637059L)
		public boolean found;
		@ParametersEnabled
		private static boolean parametersEnabled;

		@MethodMark(method = -65491917930648000L)
		public SourceSpan() {
			try {
				if (parametersEnabled) {
					Raldavio.printlnParameters(456372603629748821L, null, CodeQuery.this);
				}
				return;
			} catch (Throwable e) {
				if (exceptionEnabled) {
					Raldavio.printlnException(e, 456372603629748821L, null, CodeQuery.this);
				}
				throw e;
			}
		}

		static {
			// Registers the class with Raldavio when it is loaded.
			Raldavio.onClass(SourceSpan.class);
		}
	}

	/**
	 * When an identifier covers the position, delegates to getReferencedEntityAt. Otherwise it
	 * takes the token at the position and returns its parent's type if that type is a class type.
	 * A position with no token, or whose parent has no type or a non-class type, gives null.
	 */
	@MethodMark(method = -4814938703253642789L)
	public Entity getEntityAt(SyntaxTree tree, int line, int column) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(6052428397372612261L, this, tree, new Integer(line), new Integer(column));
			}
			if (tree.getIdentifierNodeAt(line, column) == -1) {
				// No identifier here: fall back to the class type of the token's parent
				int tokenNodeAt = tree.getTokenNodeAt(line, column);
				// The order matters: getParentNode is asked only for a real token, and getAttrType
				// only when the parent has a type attribute.
				if (tokenNodeAt != -1 && tree.hasAttrType(tree.getParentNode(tokenNodeAt))) {
					Entity attrType = tree.getAttrType(tree.getParentNode(tokenNodeAt));
					if (attrType.isClassType()) {
						return attrType;
					}
				}
				return null;
			}
			// An identifier whose kind is outside getReferencedEntityAt's set gives null here; the
			// token fallback above is not tried for it.
			return getReferencedEntityAt(tree, line, column);
		} catch (Throwable th) {
			if (exceptionEnabled) {
				Raldavio.printlnException(th, 6052428397372612261L, this, tree, new Integer(line), new Integer(column));
			}
			throw th;
		}
	}

	/**
	 * True only when the identifier at the position has reference kind 1, 2, 3 or 32; no
	 * identifier gives false. getVariableAt uses the same kind set, so the two agree on which
	 * positions are names.
	 */
	@MethodMark(method = -32706311318951445L)
	public boolean isNameReferenceAt(SyntaxTree tree, int line, int column) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(3816035894271042673L, this, tree, new Integer(line), new Integer(column));
			}
			int identifierNode = tree.getIdentifierNodeAt(line, column);
			if (identifierNode != -1) {
				tree.getIdentifier(identifierNode);
				int attrReferenceKind = tree.getAttrReferenceKind(identifierNode);
				if (attrReferenceKind == 1 || attrReferenceKind == 2 || attrReferenceKind == 3
						|| attrReferenceKind == 32) {
					return true;
				}
			}
			return false;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 3816035894271042673L, this, tree, new Integer(line), new Integer(column));
			}
			throw e;
		}
	}

	/**
	 * Returns the entity recorded on the identifier for reference kinds 6 to 17 and 19 to 25. Kind
	 * 18, any other kind, and positions without an identifier all give null.
	 */
	@MethodMark(method = 314225706445143660L)
	public Entity getReferencedEntityAt(SyntaxTree tree, int line, int column) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-655221471878032440L, this, tree, new Integer(line), new Integer(column));
			}
			int identifierNode = tree.getIdentifierNodeAt(line, column);
			if (identifierNode != -1) {
				// Reference kinds that resolve to an entity
				switch (tree.getAttrReferenceKind(identifierNode)) {
					case 6:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
					case 15:
					case 16:
					case 17:
					case 19:
					case 20:
					case 21:
					case 22:
					case 23:
					case 24:
					case 25:
						return tree.getAttrReferenceEntity(identifierNode);
					default:
						break;
				}
			}
			return null;
		} catch (Throwable th) {
			if (exceptionEnabled) {
				Raldavio.printlnException(th, -655221471878032440L, this, tree, new Integer(line), new Integer(column));
			}
			throw th;
		}
	}

	/**
	 * For reference kind 1, 2, 3 or 32, builds a new Variable from the tree's file and language,
	 * the identifier, and a type that is the identifier's own when it has one and null otherwise.
	 * Other kinds, or no identifier, give null.
	 */
	@MethodMark(method = 4171993438734685317L)
	public Variable getVariableAt(SyntaxTree tree, int line, int column) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(886308861842103615L, this, tree, new Integer(line), new Integer(column));
			}
			int identifierNode = tree.getIdentifierNodeAt(line, column);
			Type type = null;
			if (identifierNode != -1) {
				int identifier = tree.getIdentifier(identifierNode);
				int attrReferenceKind = tree.getAttrReferenceKind(identifierNode);
				if (attrReferenceKind == 1 || attrReferenceKind == 2 || attrReferenceKind == 3
						|| attrReferenceKind == 32) {
					// Line and columns come from the node the identifier refers to, not from the
					// identifier itself, so two uses that refer to the same node produce the same
					// position.
					int attrReferenceNode = tree.getAttrReferenceNode(identifierNode);
					Variable variable;
					variable = new Variable(tree.getFile(), tree.getLanguage(), tree.getStartLine(attrReferenceNode),
							tree.getStartColumn(attrReferenceNode), tree.getEndColumn(attrReferenceNode), identifier,
							tree.hasAttrType(identifierNode) ? tree.getAttrType(identifierNode) : type);
					return variable;
				}
			}
			return null;
		} catch (Throwable th) {
			if (exceptionEnabled) {
				Raldavio.printlnException(th, 886308861842103615L, this, tree, new Integer(line), new Integer(column));
			}
			throw th;
		}
	}

	/**
	 * Returns true when getClassBodyNodeAt gives -1 for the range.
	 */
	@MethodMark(method = -1726537252011739320L)
	public boolean isNoNodeInRange(SyntaxTree tree, int startLine, int startColumn, int endLine, int endColumn) {
		int classBodyNode;
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(792772045225108812L, this, tree, new Integer(startLine), new Integer(startColumn), new Integer(endLine),
						new Integer(endColumn));
			}
			classBodyNode = tree.getClassBodyNodeAt(startLine, startColumn, endLine, endColumn);
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 792772045225108812L, this, tree, new Integer(startLine), new Integer(startColumn), new Integer(endLine),
						new Integer(endColumn));
			}
			throw e;
		}
		return classBodyNode == -1;
	}

	/**
	 * An empty range gives a span with found false. Otherwise it prefers the enclosing node and
	 * falls back to the sequence of nodes in the range.
	 */
	@MethodMark(method = 2432146413382243984L)
	public SourceSpan getSelectionSpan(SyntaxTree tree, int startLine, int startColumn, int endLine, int endColumn) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(4615733396958965344L, this, tree, new Integer(startLine), new Integer(startColumn), new Integer(endLine),
						new Integer(endColumn));
			}
			// Start equal to end means nothing is selected.
			if (startColumn == endColumn && startLine == endLine) {
				return new SourceSpan();
			}
			int enclosingNode = tree.getEnclosingNodeAt(startLine, startColumn, endLine, endColumn);
			int blockNodeAt = tree.getBlockNodeAt(startLine, startColumn, endLine, endColumn);
			// The enclosing node is skipped when it is the very block found for the range, so the
			// sequence of nodes inside that block is used instead.
			if (enclosingNode != -1 && enclosingNode != blockNodeAt) {
				SourceSpan span = new SourceSpan();
				span.found = true;
				span.startLine = tree.getStartLine(enclosingNode);
				span.startColumn = tree.getStartColumn(enclosingNode);
				span.endLine = tree.getEndLine(enclosingNode);
				span.endColumn = tree.getEndColumn(enclosingNode);
				return span;
			}
			// Span from the first to the last node of the sequence
			ListOfInt loi = tree.getNodeSequenceAt(startLine, startColumn, endLine, endColumn);
			if (loi != null) {
				SourceSpan span = new SourceSpan();
				span.found = true;
				span.startLine = tree.getStartLine(loi.get(0));
				span.startColumn = tree.getStartColumn(loi.get(0));
				span.endLine = tree.getEndLine(loi.get(loi.size() - 1));
				span.endColumn = tree.getEndColumn(loi.get(loi.size() - 1));
				return span;
			}
			return new SourceSpan();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 4615733396958965344L, this, tree, new Integer(startLine), new Integer(startColumn), new Integer(endLine),
						new Integer(endColumn));
			}
			throw e;
		}
	}

	/**
	 * Narrower than isNameReferenceAt: only reference kinds 1 and 32 count.
	 */
	@MethodMark(method = 249849121507959811L)
	public boolean isDirectReferenceAt(SyntaxTree tree, int line, int column) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(6558479258776871901L, this, tree, new Integer(line), new Integer(column));
			}
			int identifierNode = tree.getIdentifierNodeAt(line, column);
			if (identifierNode != -1) {
				int attrReferenceKind = tree.getAttrReferenceKind(identifierNode);
				if (attrReferenceKind == 1 || attrReferenceKind == 32) {
					return true;
				}
			}
			return false;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 6558479258776871901L, this, tree, new Integer(line), new Integer(column));
			}
			throw e;
		}
	}

	/**
	 * True only for an empty range, where start equals end, whose enclosing node is a block. Any
	 * non-empty range gives false without asking the tree.
	 */
	@MethodMark(method = -3131395347882284800L)
	public boolean isBlockSelection(SyntaxTree tree, int startLine, int startColumn, int endLine, int endColumn) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-1210920110515087560L, this, tree, new Integer(startLine), new Integer(startColumn), new Integer(endLine),
						new Integer(endColumn));
			}
			if (startColumn == endColumn && startLine == endLine) {
				int enclosingNode = tree.getEnclosingNodeAt(startLine, startColumn, endLine, endColumn);
				if (enclosingNode != -1 && tree.isBlockNode(enclosingNode)) {
					return true;
				}
			}
			return false;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -1210920110515087560L, this, tree, new Integer(startLine), new Integer(startColumn), new Integer(endLine),
						new Integer(endColumn));
			}
			throw e;
		}
	}

	/**
	 * Kinds 7, 11, 13, 15, 19 and 21 give true outright, and kind 16 gives true under the
	 * condition below. Other kinds, and positions without an identifier, give false.
	 */
	@MethodMark(method = -6026482236238856112L)
	public boolean isUserReferenceAt(SyntaxTree tree, int line, int column) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-1911418741689918112L, this, tree, new Integer(line), new Integer(column));
			}
			int identifierNode = tree.getIdentifierNodeAt(line, column);
			if (identifierNode != -1) {
				int attrReferenceKind = tree.getAttrReferenceKind(identifierNode);
				if (attrReferenceKind != 7 && attrReferenceKind != 11 && attrReferenceKind != 13
						&& attrReferenceKind != 15 && attrReferenceKind != 19 && attrReferenceKind != 21) {
					if (attrReferenceKind != 16) {
						return false;
					}
					// Kind 16 only counts for members declared in an R.java file
					Member attrReferenceEntity = (Member) tree.getAttrReferenceEntity(identifierNode);
					// The cast expects kind 16 to refer to a Member; any other entity throws
					// ClassCastException, which is logged and rethrown.
					if (!model.fileSpace.isRJavaFileEntry(attrReferenceEntity.getFile())) {
						return false;
					}
				}
				return true;
			}
			return false;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -1911418741689918112L, this, tree, new Integer(line), new Integer(column));
			}
			throw e;
		}
	}

	/**
	 * Checks the direct children of every node enclosing the range. The first field declaration
	 * whose member is neither a property nor an event makes the result true.
	 */
	@MethodMark(method = 869237819936385435L)
	public boolean containsPlainField(SyntaxTree tree, int startLine, int startColumn, int endLine, int endColumn) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(2090534373982380093L, this, tree, new Integer(startLine), new Integer(startColumn), new Integer(endLine),
						new Integer(endColumn));
			}
			ListOfInt loi = tree.getEnclosingNodesAt(startLine, startColumn, endLine, endColumn);
			if (loi != null) {
				// The list is walked from its last entry to its first; since the method returns on
				// the first match, the order affects only how soon the answer is found, not the
				// answer.
				for (int nodeIndex = loi.size() - 1; nodeIndex >= 0; nodeIndex--) {
					for (int childIndex = 0; childIndex < tree.getChildCount(loi.get(nodeIndex)); childIndex++) {
						int childNode = tree.getChildNode(loi.get(nodeIndex), childIndex);
						if (tree.isFieldDeclarationNode(childNode)) {
							try {
								// A declaration unknown to the entity space raises
								// UnknownEntityException; it is skipped and the scan goes on with
								// the next child.
								Member member = model.entitySpace.getMember(tree.getFile(), tree.getLanguage(),
										tree.getDeclarationNumber(childNode));
								if (!member.isProperty() && !member.isEvent()) {
									return true;
								}
							} catch (UnknownEntityException unused) {
							}
						}
					}
				}
			}
			return false;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 2090534373982380093L, this, tree, new Integer(startLine), new Integer(startColumn), new Integer(endLine),
						new Integer(endColumn));
			}
			throw e;
		}
	}

	/**
	 * True when the identifier starting exactly at the first position and the identifier covering
	 * the second position are the same node.
	 */
	@MethodMark(method = -1103876054390354405L)
	public boolean isSameSymbolAt(SyntaxTree tree, int startLine, int startColumn, int line, int column) {
		int startIdentifierNode;
		int identifierNode;
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-76874327176180335L, this, tree, new Integer(startLine), new Integer(startColumn), new Integer(line),
						new Integer(column));
			}
			startIdentifierNode = tree.getIdentifierNodeStartingAt(startLine, startColumn);
			identifierNode = tree.getIdentifierNodeAt(line, column);
		} catch (Throwable th) {
			if (exceptionEnabled) {
				Raldavio.printlnException(th, -76874327176180335L, this, tree, new Integer(startLine), new Integer(startColumn), new Integer(line),
						new Integer(column));
			}
			throw th;
		}
		// Both must exist, because two -1 results would otherwise compare equal.
		return startIdentifierNode != -1 && identifierNode != -1 && startIdentifierNode == identifierNode;
	}

	/**
	 * An empty range gives false. Otherwise true only when the tree finds a read expression for
	 * the range whose parent is not an expression statement.
	 */
	@MethodMark(method = 1693624005694428720L)
	public boolean isReadExpressionInRange(SyntaxTree tree, int startLine, int startColumn, int endLine, int endColumn) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-636924219514509472L, this, tree, new Integer(startLine), new Integer(startColumn), new Integer(endLine),
						new Integer(endColumn));
			}
			boolean isRead = false;
			if (startColumn == endColumn && startLine == endLine) {
				return false;
			}
			int readExpressionNodeAt = tree.getReadExpressionNodeAt(startLine, startColumn, endLine, endColumn);
			if (readExpressionNodeAt != -1 && !tree.isExpressionStatementNode(tree.getParentNode(readExpressionNodeAt))) {
				isRead = true;
			}
			return isRead;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -636924219514509472L, this, tree, new Integer(startLine), new Integer(startColumn), new Integer(endLine),
						new Integer(endColumn));
			}
			throw e;
		}
	}

	/**
	 * Checks only a bare cursor that is inside a class body but not inside a block within that
	 * body. It looks up the class declared by the body's parent. It returns true if any member
	 * method is abstract and declared in another class, or if any member field is abstract,
	 * declared elsewhere and is a property or event.
	 */
	@MethodMark(method = 548153869777690176L)
	public boolean hasUnimplementedMembers(SyntaxTree tree, int startLine, int startColumn, int endLine, int endColumn) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(256959059405771324L, this, tree, new Integer(startLine), new Integer(startColumn), new Integer(endLine),
						new Integer(endColumn));
			}
			// Any non-empty range gives false.
			if (startColumn == endColumn && startLine == endLine) {
				int classBodyNode = tree.getClassBodyNodeAt(startLine, startColumn, endLine, endColumn);
				if (classBodyNode != -1) {
					int blockNodeAt = tree.getBlockNodeAt(startLine, startColumn, endLine, endColumn);
					// A block that is not inside this class body does not stop the check; only one
					// nested in it does.
					if (blockNodeAt == -1 || !tree.isEnclosingNode(classBodyNode, blockNodeAt)) {
						try {
							// If this lookup throws UnknownEntityException, the catch below lets
							// the method return false.
							ClassType classType = model.entitySpace.getClassType(tree.getFile(), tree.getLanguage(),
									tree.getDeclarationNumber(tree.getParentNode(classBodyNode)));
							// Abstract methods inherited from another type
							MapOfInt allMemberMethods = classType.getAllMemberMethods();
							// init resets the map's default_Iterator before the loop reads it;
							// each walk needs this reset.
							allMemberMethods.default_Iterator.init();
							while (allMemberMethods.default_Iterator.hasMoreElements()) {
								Member member = allMemberMethods.default_Iterator.nextValue();
								// The identity comparison with classType leaves out members this
								// class declares itself.
								if (Modifiers.isAbstract(member.getModifiers())
										&& member.getEnclosingClassType() != classType) {
									return true;
								}
							}
							MapOfInt allMemberFields = classType.getAllMemberFields();
							allMemberFields.default_Iterator.init();
							while (allMemberFields.default_Iterator.hasMoreElements()) {
								Member member = allMemberFields.default_Iterator.nextValue();
								if (Modifiers.isAbstract(member.getModifiers())
										&& member.getEnclosingClassType() != classType
										&& (member.isProperty() || member.isEvent())) {
									return true;
								}
							}
						} catch (UnknownEntityException unused) {
						}
					}
				}
			}
			return false;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 256959059405771324L, this, tree, new Integer(startLine), new Integer(startColumn), new Integer(endLine),
						new Integer(endColumn));
			}
			throw e;
		}
	}

	/**
	 * True when the identifier has reference kind 1, 2 or 3 and the node it refers to itself has
	 * reference kind 1. Kind 32, which isNameReferenceAt accepts, is rejected here.
	 */
	@MethodMark(method = 96024340319219171L)
	public boolean isLocalVariableReference(SyntaxTree tree, int line, int column) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(835348183723670945L, this, tree, new Integer(line), new Integer(column));
			}
			int identifierNode = tree.getIdentifierNodeAt(line, column);
			if (identifierNode != -1) {
				tree.getIdentifier(identifierNode);
				int attrReferenceKind = tree.getAttrReferenceKind(identifierNode);
				if ((attrReferenceKind == 1 || attrReferenceKind == 2 || attrReferenceKind == 3)
						&& tree.getAttrReferenceKind(tree.getAttrReferenceNode(identifierNode)) == 1) {
					return true;
				}
			}
			return false;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 835348183723670945L, this, tree, new Integer(line), new Integer(column));
			}
			throw e;
		}
	}

	static {
		// Registers the class with Raldavio when it is loaded.
		Raldavio.onClass(CodeQuery.class);
	}
}
