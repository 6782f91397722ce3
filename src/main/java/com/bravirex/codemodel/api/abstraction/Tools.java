/*
 * Declares what a language back end provides over a parsed file: marking ranges of a FileEntry as
 * calls, types, comments, strings, keywords and more, marking, clearing and folding nodes of a
 * SyntaxTree, formatting names, types and signatures, and evaluating templates. The nested
 * Candidate holds only final fields: a language, a cost, a direct flag, a preferred flag and a
 * priority. The collect methods return Candidates keyed by int in a HashtableOfInt, and
 * Candidate.choose reduces two Candidates to one. Candidate logs its parameters and exceptions
 * through Raldavio when its two static flags are set, and rethrows whatever it catches.
 */
package com.bravirex.codemodel.api.abstraction;

import abcd.NodeRangeHelper;

import com.bravirex.codemodel.api.ClassType;
import com.bravirex.codemodel.api.Entity;
import com.bravirex.codemodel.api.FileEntry;
import com.bravirex.codemodel.api.Member;
import com.bravirex.codemodel.api.Namespace;
import com.bravirex.codemodel.api.SyntaxTree;
import com.bravirex.codemodel.api.Type;
import com.bravirex.codemodel.api.callback.TemplateEvaluatorCallback;
import com.bravirex.codemodel.api.collections.HashtableOfInt;
import com.bravirex.codemodel.api.collections.ListOfInt;
import com.bravirex.codemodel.api.collections.MapOf;
import com.bravirex.codemodel.api.collections.SetOf;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import java.io.IOException;
import java.util.List;
import java.util.Set;

@TypeMark(user = true, container = -5352777506294366535L, clazz = -5352777506294366535L)
public interface Tools {

	/**
	 * Every operation returns a Candidate and none changes one, so a Candidate can be kept in a
	 * table and shared after it is built.
	 */
	@TypeMark(user = true, container = 251786462056345840L, clazz = 251786462056345840L)
	public static class Candidate {

		/**
		 * Read on every constructor, addCost or choose call that fails; when true, the Throwable
		 * and the call's arguments go to Raldavio.printlnException before the rethrow. No code in
		 * this class assigns it.
		 */
		@ExceptionEnabled
		private static boolean exceptionEnabled;

		/**
		 * Read at the start of every constructor, addCost or choose call; when true, the arguments
		 * go to Raldavio.printlnParameters. No code in this class assigns it.
		 */
		@ParametersEnabled
		private static boolean parametersEnabled;

		/**
		 * The language of the candidate.
		 */
		@FieldMark(field = -3564060963337837031L)
		public final Language language;

		/**
		 * Summed when a direct and a non-direct Candidate are merged in choose, and set to 0 when
		 * choose has no other tie-break.
		 */
		@FieldMark(field = 1428824996729052040L)
		public final int cost;

		/**
		 * When both candidates in choose are non-direct they compete on priority; a direct one is
		 * folded into the non-direct one instead.
		 */
		@FieldMark(field = 173852027004644283L)
		public final boolean direct;

		/**
		 * Lets a candidate win in choose before directness is looked at, but only if its priority
		 * is strictly lower than the other's.
		 */
		@FieldMark(field = -644320179270359784L)
		public final boolean preferred;

		/**
		 * Lower values win in choose.
		 */
		@FieldMark(field = -1757282584519921173L)
		public final int priority;

		static {
			// Runs once, when the class is initialized, so Raldavio has the class before the first
			// instance is built.
			Raldavio.onClass(Candidate.class);
		}

		/**
		 * Creates a new candidate.
		 */
		@MethodMark(method = 5766346700798856799L)
		public Candidate(Language language, int cost, boolean direct, boolean preferred, int priority) {
			// The try wraps only the logging and the field stores, so the catch can log the
			// arguments before rethrowing.
			try {
				if (parametersEnabled) {
					Raldavio.printlnParameters(-100374515425617048L, null, language, new Integer(cost), new Boolean(direct),
							new Boolean(preferred), new Integer(priority));
				}
				this.language = language;
				this.cost = cost;
				this.direct = direct;
				this.preferred = preferred;
				this.priority = priority;
			} catch (Throwable e) {
				if (exceptionEnabled) {
					Raldavio.printlnException(e, -100374515425617048L, null, language, new Integer(cost), new Boolean(direct),
							new Boolean(preferred), new Integer(priority));
				}
				// The caught Throwable leaves unchanged; logging never swallows it.
				throw e;
			}
		}

		/**
		 * Returns a new candidate with added cost.
		 *
		 * @param additionalCost
		 *          the cost to add
		 * @return a new candidate with updated cost
		 */
		@MethodMark(method = -6527558540118155680L)
		public Candidate addCost(int additionalCost) {
			try {
				if (parametersEnabled) {
					Raldavio.printlnParameters(-5619319870480360380L, this, additionalCost);
				}
				// The receiver is left unchanged. For example, cost 3 with addCost(2) gives a new
				// Candidate with cost 5 and the other four fields copied. The sum is plain int
				// addition, so it wraps on overflow.
				return new Candidate(this.language, this.cost + additionalCost, this.direct, this.preferred, this.priority);
			} catch (Throwable e) {
				if (exceptionEnabled) {
					Raldavio.printlnException(e, -5619319870480360380L, this, new Integer(additionalCost));
				}
				throw e;
			}
		}

		/**
		 * Chooses between this and another candidate.
		 *
		 * @param other
		 *          the other candidate
		 * @param language
		 *          the language for tie-breaking
		 * @return the chosen candidate
		 */
		@MethodMark(method = -951390888425952095L)
		public Candidate choose(Candidate other, Language language) {
			try {
				if (parametersEnabled) {
					Raldavio.printlnParameters(79039430538067263L, this, other, language);
				}

				// Preference is checked first and needs a strictly lower priority. For example,
				// other preferred with priority 1 against this with priority 2 returns other,
				// whatever either one's directness.
				if(other.preferred && other.priority < this.priority) {
					return other;
				}

				// Equal priorities fall through both preference checks even when one side is
				// preferred.
				if(this.preferred && this.priority < other.priority) {
					return this;
				}

				// Between two non-direct candidates the lower priority wins. On a tie, the
				// candidate whose language is the same object as the language argument wins, and
				// this is tested before other.
				if (((!other.direct) && (!this.direct))) {

					// The lower priority value wins
					if (other.priority > this.priority) {
						return this;
					}

					if (this.priority > other.priority) {
						return other;
					}

					if (language == this.language) {
						return this;
					}

					if (language == other.language) {
						return other;
					}

					// Neither language matches the argument, so the tie yields a fresh preferred
					// Candidate in this.language with cost and priority 0. Both inputs' costs are
					// dropped.
					return new Candidate(this.language, 0, false, true, 0);
				}

				// The direct candidate is folded into the non-direct one. For example, this
				// non-direct with cost 4 and priority 2, and other direct with cost 1, give a
				// non-direct, non-preferred Candidate in this.language with cost 5 and priority 2.
				if (other.direct
					&& (!this.direct)) {
					return new Candidate(this.language, other.cost + this.cost, false, false, this.priority);
				}

				// The mirror of the case above: the result takes other's language and priority,
				// with both costs summed.
				if (this.direct
					&& (!other.direct)) {
					return new Candidate(other.language, other.cost + this.cost, false, false, other.priority);
				}


				// Reached only when both candidates are direct and neither won on preference; this
				// is returned as is, with no cost added.
				return this;
			} catch (Throwable e) {
				if (exceptionEnabled) {
					Raldavio.printlnException(e, 79039430538067263L, this, other, language);
				}
				throw e;
			}
		}
		
	}

	@MethodMark(method = 898158059501523968L)
	void markBold(FileEntry file, int start, int end, boolean isBold);

	/**
	 * Takes a name range and a wider start..end range, the same pair of ranges used by markType,
	 * markDefinition, markSpan, markReference and markSymbol.
	 */
	@MethodMark(method = 1077773413942987443L)
	void markCall(FileEntry file, int nameStart, int nameEnd, int start, int end);

	@MethodMark(method = -771640258691813949L)
	void markType(FileEntry file, int nameStart, int nameEnd, int start, int end, Type type);

	@MethodMark(method = -2401098589074599392L)
	void markComment(FileEntry file, int start, int end);

	@MethodMark(method = 3575900223472683728L)
	void markVariable(FileEntry file, int start, int end, int kind, Type variableType);

	@MethodMark(method = -2273302964416920416L)
	void markNamed(FileEntry file, int start, int end, String name, int kind);

	@MethodMark(method = -85524085937939560L)
	void markDefinition(FileEntry file, int nameStart, int nameEnd, int start, int end);

	@MethodMark(method = -510422787372564864L)
	void markDeclaration(FileEntry file, int start, int end);

	/**
	 * typeArgs, types and flags are parallel arrays passed together with the type definition whose
	 * arguments are marked.
	 */
	@MethodMark(method = -2492472389996683555L)
	void markTypeArguments(FileEntry file, int nameStart, int nameEnd, int start, int end, Type typeDefinition, int[] typeArgs, Type[] types, int[] flags);

	@MethodMark(method = -1760381361232279543L)
	void markFile(FileEntry file, String path);

	@MethodMark(method = 166146707927192320L)
	void markSpan(FileEntry file, int nameStart, int nameEnd, int start, int end);

	@MethodMark(method = -235352833747204712L)
	String formatType(SyntaxTree syntaxTree, int start, int end, Type type);

	@MethodMark(method = 1434573305649381083L)
	boolean isFoldable(FileEntry file, int start, int end);

	@MethodMark(method = -1988655726326259915L)
	String displayName(Namespace namespace);
	
	/**
	 * Returns int-keyed Candidates for the node range from index to end under the language at
	 * languageIndex, ready for reduction with Candidate.choose.
	 */
	@MethodMark(method = 2667966303518909700L)
	HashtableOfInt<Candidate> collectPreferred(SyntaxTree syntaxTree, NodeRangeHelper helper, int index, int end,
			int languageIndex);

	@MethodMark(method = -2635449268002789051L)
	void markOperator(FileEntry file, int nameStart, int nameEnd);

	@MethodMark(method = 1618803230991420375L)
	void markKeyword(FileEntry file, int nameStart, int nameEnd);

	@MethodMark(method = -3320221448633825355L)
	void foldRegion(SyntaxTree syntaxTree, int index, int end);

	@MethodMark(method = -1331504847151421095L)
	void markPreprocessor(FileEntry file, int start, int end);

	/**
	 * Works over the same SyntaxTree and NodeRangeHelper node range, given by index and length, as
	 * markNodes and clearNodes.
	 */
	@MethodMark(method = 389540847834571173L)
	int[] getRangeOffsets(SyntaxTree syntaxTree, NodeRangeHelper helper, int index, int length);

	/**
	 * Takes a file and a range on each side, so one mark can link a range in one file to a range
	 * in another.
	 */
	@MethodMark(method = 2625164436858364940L)
	void markRename(FileEntry fromFile, FileEntry toFile, int fromStart, int fromEnd, int toStart, int toEnd);

	@MethodMark(method = -151477320633925319L)
	void markReference(FileEntry file, int nameStart, int nameEnd, int start, int end);

	@MethodMark(method = 449616310575490123L)
	void markLink(FileEntry file, int start, int end, String url, int kind, int flags, boolean isExternal);

	@MethodMark(method = 1411478978235385185L)
	String qualifiedName(Namespace namespace);

	/**
	 * Takes only the file, so it is the one call here that applies to all of a file's marks at
	 * once rather than to a range.
	 */
	@MethodMark(method = 3726995408847976320L)
	void clearMarks(FileEntry file);

	@MethodMark(method = 1103830788420203300L)
	String getTitle();


	/**
	 * The five ListOfInt arguments are passed side by side with the member under test.
	 */
	@MethodMark(method = 1596699410217654512L)
	boolean canInline(Member member, ListOfInt index, ListOfInt node, ListOfInt startpos, ListOfInt endpos,
			ListOfInt libEndPos);

	/**
	 * The five ListOfInt arguments hold per-parameter values for the given member.
	 */
	@MethodMark(method = -113136049521474440L)
	void markParameters(FileEntry file, Member member, ListOfInt nameStart, ListOfInt nameEnd, ListOfInt startPos,
			ListOfInt endPos, ListOfInt flags);

	@MethodMark(method = 721944238621843056L)
	String buildImportList(SyntaxTree syntaxTree, MapOf<ClassType, Entity> classes, SetOf<Namespace> imports);
	
	@MethodMark(method = 2270960716236462999L)
	void markNodes(SyntaxTree syntaxTree, NodeRangeHelper helper, int index, int length);

	@MethodMark(method = 802272183646792773L)
	void clearNodes(SyntaxTree syntaxTree, NodeRangeHelper helper, int index, int length);

	@MethodMark(method = 4039634288215062741L)
	void markString(FileEntry file, int start, int end);

	@MethodMark(method = 80830346353826715L)
	void markSymbol(FileEntry file, int nameStart, int nameEnd, int startPos, int endPos);

	@MethodMark(method = 169454932940584200L)
	void markIdentifier(FileEntry file, int start, int end);

	@MethodMark(method = 2810473252498835208L)
	void markNumber(FileEntry file, int start, int end);

	@MethodMark(method = -41660614951025004L)
	void markMember(FileEntry file, int start, int end, Member member);


	@MethodMark(method = -568260669342464112L)
	String formatClassName(SyntaxTree syntaxTree, MapOf<ClassType, Entity> classes);

	/**
	 * Returns Candidates keyed by int for the node range starting at index, under the language at
	 * languageIndex, in the same form as collectPreferred and collectBest.
	 */
	@MethodMark(method = 438924440931001333L)
	HashtableOfInt<Candidate> collectCandidates(SyntaxTree syntaxTree, NodeRangeHelper helper, int index, int offset, int languageIndex);

	@MethodMark(method = 208179548255762325L)
	String joinNames(String prefix, String separator);

	/**
	 * Writes the startPos..endPos span of the tree for the given language to the output file, and
	 * passes on any IOException.
	 */
	@MethodMark(method = 6881452571976165880L)
	void exportSyntax(SyntaxTree syntaxTree, FileEntry output, Language language, int startPos, int endPos) throws IOException;

	@MethodMark(method = -6864349481468324631L)
	HashtableOfInt<Candidate> collectBest(SyntaxTree syntaxTree, NodeRangeHelper helper, int index, int offset, int languageIndex);

	/**
	 * Evaluates a template with callback support.
	 *
	 * @param callback
	 *          the callback for result handling
	 */
	@MethodMark(method = -669414403599912175L)
	void evaluateTemplate(TemplateEvaluatorCallback callback, FileEntry input, int result, int offset, String initialValue, List<String> template);


	@MethodMark(method = -2654898842409420848L)
	boolean isKeyword(String value);

	@MethodMark(method = -7178444990355451728L)
	String formatParameters(SyntaxTree syntaxTree, int name, int caller, SetOf<? extends Type> type);

	@MethodMark(method = -3351370949160288417L)
	String formatSignature(SyntaxTree syntaxTree, int name, int caller, SetOf<? extends Type> type, SetOf<Entity> classes);

	@MethodMark(method = -2725477020607374036L)
	String simpleName(Namespace namespace);

	/**
	 * The only formatting call that returns nothing and can throw IOException.
	 */
	@MethodMark(method = -1246621559127476149L)
	void formatRange(SyntaxTree syntaxTree, int startPos, int nodeRange, int member, boolean poll) throws IOException;

	/**
	 * The options returned depend on the tree and on the member index passed in.
	 */
	@MethodMark(method = -4122055527892638320L)
	Set<? extends FormatOption> getFormatOptions(SyntaxTree syntaxTree, int member);

}
