/*
 * Splits character input from a Reader into numbered tokens with a table-driven automaton.
 * nextToken runs the automaton over a sliding char buffer to find the longest match, then a switch
 * on the matched row's action picks a token code, may shorten or discard the match, and moves
 * between lexical states. fillBuffer compacts, grows and refills that buffer whenever the scan
 * reaches the end of loaded text. Line and column are brought up to date at the start of each
 * nextToken call, over the text of the token returned before. The fields depth, savedState,
 * savedColumn and pendingIndent carry context from one call to the next.
 */
package com.bravirex.codemodel.language.yaml;

import abcd.HashCombiner;

import com.bravirex.codemodel.JFlexLexer;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;

/**
 * One instance holds the whole scan state for one input at a time, and reset rebinds it to a new
 * reader.
 */
public class YamlLexer implements JFlexLexer {
   /**
    * Maps a lexical state to its starting automaton row. Entries come in equal pairs, and the
    * actions only set even states, so for example state 14 starts at row 7.
    */
   public static final int[] lexStateStart = {0, 0, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 4, 4, 5, 5, 6, 6, 7, 7};
   public static final String[] messages = {"", "", ""};
   /**
    * One entry per 256-code-point page, so its 4352 entries cover every code point up to U+10FFFF.
    */
   public static final int[] pageMap;
   public static final int[] charClassMap;
   /**
    * Action number per automaton row, dispatched by the switch in nextToken.
    */
   public static final int[] actionCodes;
   /**
    * Start of each row inside transitions, so transitions[charClass(cp) + rowOffsets[row]] gives
    * the next row, or -1 when there is none.
    */
   public static final int[] rowOffsets;
   public static final int[] transitions;
   /**
    * Bit 1 marks an accepting row, and bit 8 marks an accepting row after which the scan stops at
    * once.
    */
   public static final int[] actionFlags;
   public Reader input;
   /**
    * Holds loaded text from tokenStart up to endPos. fillBuffer shifts this text to index 0 and
    * doubles the array when it is full.
    */
   public char[] buffer = new char[16384];
   /**
    * Is 1 while a high surrogate read into the last slot of a full buffer is kept outside endPos,
    * and 0 otherwise.
    */
   public int pendingLength = 0;
   /**
    * Position the scan had read up to when the buffer was last refilled. nextToken compares it
    * with tokenStart to detect an empty read at end of input.
    */
   public int currentPos = 0;
   /**
    * End of the last accepted match, which is also where the next token begins.
    */
   public int markedPos = 0;
   /**
    * Start of the current match. Text before it may be dropped by fillBuffer.
    */
   public int tokenStart = 0;
   /**
    * End of the valid text in buffer.
    */
   public int endPos = 0;
   /**
    * Zero-based. It is updated lazily, so after a token is returned it gives the line on which
    * that token starts.
    */
   public int lineNo = 0;
   /**
    * Counts UTF-16 chars since the last line break, so a supplementary character adds 2.
    */
   public int column = 0;
   public int lexState = 0;
   public boolean eof;
   /**
    * Nesting count. Action 9 raises it and action 10 lowers it, never below 0.
    */
   public int depth;
   public int state;
   /**
    * Accept marks per buffer index, used by the trailing-context actions. It is kept longer than
    * buffer because a mark is written at markedPos, which can equal buffer.length.
    */
   public boolean[] scratch = new boolean[16385];
   /**
    * Lexical state that actions 14 and 15 return to.
    */
   public int savedState;
   /**
    * Column recorded by several actions. indentToken and actions 5 and 26 compare against it.
    */
   public int savedColumn;
   /**
    * Set by action 3. It is cleared by indentToken when the token does not reach past savedColumn,
    * and by actions 9 and 32.
    */
   public boolean pendingIndent;

   /**
    * Code points below 256 index charClassMap directly. Others take their page entry from pageMap
    * and OR in the low byte: 0x4E2D reads pageMap[0x4E] | 0x2D.
    */
   public static int charClass(int codePoint) {
      int low = codePoint & 255;
      return low == codePoint ? charClassMap[low] : charClassMap[pageMap[codePoint >> 8] | low];
   }

   @Override
   public final int getLine() {
      return this.lineNo;
   }

   @Override
   public final int getColumn() {
      return this.column;
   }

   @Override
   public final void close() throws IOException {
      this.eof = true;
      this.endPos = this.tokenStart;
      if (this.input != null) {
         this.input.close();
      }
   }

   @Override
   public final void reset(Reader reader) {
      this.input = reader;
      this.eof = false;
      this.markedPos = this.currentPos = 0;
      this.tokenStart = 0;
      this.endPos = 0;
      this.pendingLength = 0;
      this.column = 0;
      this.lineNo = 0;
      this.lexState = 0;
      int maxCapacity = Math.min(16384, Integer.MAX_VALUE);
      if (this.buffer.length > maxCapacity) {
         this.buffer = new char[maxCapacity];
      }
   }

   @Override
   public final void setLexicalState(int state) {
      this.lexState = state;
   }

   /**
    * Returns true when the reader reports end of input and false when text was added. input must
    * be set before this is called. All buffer positions may shift, so callers reload any positions
    * they hold locally.
    */
   public final boolean fillBuffer() throws IOException {
      // Moves the unfinished token to the front: with tokenStart 100 and endPos 300, 200 chars go
      // to index 0 and every position drops by 100.
      if (this.tokenStart > 0) {
         // A held-back surrogate still sits just past endPos, so counting it back in before the
         // copy moves it along with the rest.
         this.endPos = this.endPos + this.pendingLength;
         this.pendingLength = 0;
         System.arraycopy(this.buffer, this.tokenStart, this.buffer, 0, this.endPos - this.tokenStart);
         this.endPos -= this.tokenStart;
         this.currentPos -= this.tokenStart;
         this.markedPos -= this.tokenStart;
         this.tokenStart = 0;
      }

      // Grows only when the read position has reached the usable end, for example from 16384 to
      // 32768 chars, keeping all positions as they are.
      if (this.currentPos >= this.buffer.length - this.pendingLength) {
         char[] expanded = new char[Math.min(this.buffer.length * 2, Integer.MAX_VALUE)];
         System.arraycopy(this.buffer, 0, expanded, 0, this.buffer.length);
         this.buffer = expanded;
         this.endPos = this.endPos + this.pendingLength;
         this.pendingLength = 0;
      }

      int available = this.buffer.length - this.endPos;
      int charsRead = this.input.read(this.buffer, this.endPos, available);
      // A read of zero chars is treated as an error. It throws EOFException when no space was free
      // and IOException otherwise.
      if (charsRead == 0) {
         if (available == 0) {
            throw new EOFException(HashCombiner.concat(new StringBuilder(""), this.buffer.length, ""));
         }

         throw new IOException("");
      } else if (charsRead > 0) {
         this.endPos += charsRead;
         // Keep a trailing high surrogate together with its low surrogate.
         if (Character.isHighSurrogate(this.buffer[this.endPos - 1])) {
            // When the read filled the buffer exactly, the high surrogate is withheld by pulling
            // endPos back one, so it is handed back together with its pair after the next
            // compaction.
            if (charsRead == available) {
               --this.endPos;
               this.pendingLength = 1;
               return false;
            }

            // Otherwise one more char is read to complete the pair. If the reader is at its end,
            // the lone surrogate stays and true is returned.
            int next = this.input.read();
            if (next == -1) {
               return true;
            }

            this.buffer[this.endPos++] = (char) next;
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Returns the next lexical state. With pendingIndent set, column 2, tokenLength 3 and
    * savedColumn 4, 5 > 4 gives 8. With column 0 and tokenLength 4, 4 is not greater than 4, so
    * pendingIndent is cleared and 4 is returned.
    */
   public final int indentToken(int tokenLength) {
      if (this.pendingIndent && this.column + tokenLength > this.savedColumn) {
         return 8;
      } else {
         this.pendingIndent = false;
         return 4;
      }
   }

   @Override
   public final int nextToken() throws IOException {
      int endRead = this.endPos;
      char[] work = this.buffer;

      while (true) {
         // limit and pos bound the token returned by the previous call.
         int limit = this.markedPos;
         int pos = this.tokenStart;
         boolean lineEndPending = false;

         // Update line and column over the previous token.
         int runLength;
         for (int i = pos; i < limit; i += runLength) {
            int cp = Character.codePointAt(work, i, limit);
            runLength = Character.charCount(cp);
            switch (cp) {
               // An LF straight after a CR was already counted by the CR.
               case 10:
                  if (!lineEndPending) {
                     ++this.lineNo;
                     this.column = 0;
                  }
                  lineEndPending = false;
                  break;
               // VT, FF, NEL, LS and PS each count as one line break.
               case 11:
               case 12:
               case 133:
               case 8232:
               case 8233:
                  ++this.lineNo;
                  this.column = 0;
                  lineEndPending = false;
                  break;
               case 13:
                  ++this.lineNo;
                  this.column = 0;
                  lineEndPending = true;
                  break;
               default:
                  this.column += runLength;
                  lineEndPending = false;
            }
         }

         // A CR followed by LF counts as a single line break.
         if (lineEndPending) {
            boolean consumed;
            // The line count is lowered now because the next call starts with lineEndPending false
            // and will count that LF again. For "a\r" followed by "\n", the CR gives +1, this
            // gives -1, and the LF later gives +1, a net of one line.
            if (limit < endRead) {
               consumed = work[limit] == '\n';
            } else if (!this.eof) {
               // The LF may not be loaded yet. fillBuffer shifts positions, so the locals are
               // reloaded from the fields.
               boolean eofReached = this.fillBuffer();
               endRead = this.endPos;
               limit = this.markedPos;
               work = this.buffer;
               consumed = !eofReached && work[limit] == '\n';
            } else {
               consumed = false;
            }

            if (consumed) {
               --this.lineNo;
            }
         }

         // The new match begins where the previous accepted match ended.
         this.tokenStart = limit;
         this.currentPos = limit;
         int code = -1;
         int startState = lexStateStart[this.lexState];
         int readPos = limit;
         int acceptPos = limit;
         this.state = startState;
         int acceptState = -1;
         // An accepting start row allows an empty match.
         if ((actionFlags[startState] & 1) == 1) {
            acceptState = startState;
         }

         while (true) {
            if (readPos >= endRead) {
               if (this.eof) {
                  code = -1;
                  break;
               }

               // The positions are stored in the fields because fillBuffer rebases only the
               // fields, and they are read back afterwards.
               this.currentPos = readPos;
               this.markedPos = acceptPos;
               boolean eofReached = this.fillBuffer();
               readPos = this.currentPos;
               acceptPos = this.markedPos;
               work = this.buffer;
               endRead = this.endPos;
               if (eofReached) {
                  code = -1;
                  break;
               }

               code = Character.codePointAt(work, readPos, endRead);
               readPos += Character.charCount(code);
            } else {
               code = Character.codePointAt(work, readPos, endRead);
               readPos += Character.charCount(code);
            }

            int transition = transitions[charClass(code) + rowOffsets[this.state]];
            if (transition == -1) {
               break;
            }

            this.state = transition;
            int stateFlags = actionFlags[transition];
            // Longest match: the latest accepting row and its position are remembered, and the
            // scan keeps going until no transition exists or bit 8 ends it.
            if ((stateFlags & 1) == 1) {
               acceptState = transition;
               acceptPos = readPos;
               if ((stateFlags & 8) == 8) {
                  break;
               }
            }
         }

         // The token ends at the last accepting position. Chars read past it are scanned again by
         // the next match.
         this.markedPos = acceptPos;
         // -1 is returned only when the scan hit end of input with currentPos still at tokenStart.
         // Otherwise the text already matched is handled first.
         if (code == -1 && this.tokenStart == this.currentPos) {
            this.eof = true;
            return -1;
         }

         // No accepting row gives action -1, which reaches the default branch.
         int action = acceptState >= 0 ? actionCodes[acceptState] : acceptState;
         switch (action) {
            // Setting markedPos back to tokenStart pushes back the whole match, so the loop
            // rescans the same text in the state indentToken chose, without returning a token.
            case 1:
               this.lexState = this.indentToken(0);
               this.markedPos -= this.markedPos - this.tokenStart;
               continue;
            case 2:
               this.lexState = this.indentToken(this.markedPos - this.tokenStart);
               return 0;
            case 3:
               this.pendingIndent = true;
               return 0;
            case 4:
            case 17:
               return 0;
            // With an indent pending or a column recorded, the scan moves to state 2, and
            // otherwise it returns to state 0.
            case 5:
               if (this.pendingIndent || this.savedColumn != 0) {
                  this.lexState = 2;
                  return 0;
               }

               this.lexState = 0;
               return 0;
            case 6:
               return 10;
            // column still holds the start of this token, so the token's start column is recorded.
            case 7:
               this.savedColumn = this.column;
               return 6;
            // Enters state 16 and keeps the current state for actions 14 and 15 to restore.
            case 8:
               this.savedState = this.lexState;
               this.lexState = 16;
               return 0;
            // Enters state 6 with the recorded column and pending indent cleared. Breaking out of
            // the switch returns code 7.
            case 9:
               ++this.depth;
               if (this.depth != 0) {
                  this.savedColumn = 0;
                  this.pendingIndent = false;
                  this.lexState = 6;
               }
               break;
            // Code 7 with state 4 is returned only when the nesting count comes back to 0.
            // Otherwise the break also returns 7, with the state unchanged.
            case 10:
               if (this.depth > 0) {
                  --this.depth;
               }

               if (this.depth == 0) {
                  this.lexState = 4;
                  return 7;
               }
               break;
            case 11:
               break;
            case 12:
               this.lexState = 2;
               return 0;
            case 13:
               this.lexState = 4;
               this.markedPos -= this.markedPos - this.tokenStart;
               continue;
            case 14:
               this.lexState = this.savedState;
               return 4;
            case 15:
               this.lexState = this.savedState;
               return 6;
            case 16:
               this.lexState = 18;
               this.markedPos -= this.markedPos - this.tokenStart;
               continue;
            case 18: {
               // Trailing context: mark accepting positions forward, then walk back to the last match.
               int cur = this.tokenStart;
               // The scratch array is resized so that marks up to and including markedPos fit.
               if (this.scratch.length <= work.length) {
                  this.scratch = new boolean[work.length + 1];
               }

               boolean[] marks = this.scratch;
               int scanState;
               int cp;
               // Forward pass from row 12: each offset gets a mark saying whether the automaton
               // accepts there. The pass stops at markedPos or when no transition exists.
               for (scanState = 12; scanState != -1; scanState = transitions[charClass(cp) + rowOffsets[scanState]]) {
                  if (cur >= this.markedPos) {
                     break;
                  }

                  marks[cur] = (actionFlags[scanState] & 1) == 1;
                  cp = Character.codePointAt(work, cur, this.markedPos);
                  cur += Character.charCount(cp);
               }

               if (scanState != -1) {
                  marks[cur] = (actionFlags[scanState] & 1) == 1;
                  ++cur;
               }

               // Offsets the forward pass did not reach are cleared, so marks left by earlier
               // tokens cannot count.
               while (cur <= this.markedPos) {
                  marks[cur] = false;
                  ++cur;
               }

               int start = 11;
               int end = this.markedPos;
               // Backward pass from row 11, one code point at a time from markedPos. It stops at
               // the first offset that is both marked and accepted by the backward row, which is
               // the split point.
               while (!marks[end] || (actionFlags[start] & 1) != 1) {
                  int before = Character.codePointBefore(work, end, this.tokenStart);
                  end -= Character.charCount(before);
                  start = transitions[charClass(before) + rowOffsets[start]];
               }

               // With tokenStart 20, markedPos 25 and a split found at 23, the token is 20..23 and
               // 23..25 is rescanned in state 14.
               this.markedPos = end;
               this.savedColumn = this.column;
               this.savedState = this.lexState;
               this.lexState = 14;
               return 1;
            }
            // The same split search as action 18, using rows 8 forward and 9 backward. The lexical
            // state is unchanged and code 4 is returned.
            case 19: {
               int cur = this.tokenStart;
               if (this.scratch.length <= work.length) {
                  this.scratch = new boolean[work.length + 1];
               }

               boolean[] marks = this.scratch;
               int scanState;
               int cp;
               for (scanState = 8; scanState != -1; scanState = transitions[charClass(cp) + rowOffsets[scanState]]) {
                  if (cur >= this.markedPos) {
                     break;
                  }

                  marks[cur] = (actionFlags[scanState] & 1) == 1;
                  cp = Character.codePointAt(work, cur, this.markedPos);
                  cur += Character.charCount(cp);
               }

               if (scanState != -1) {
                  marks[cur] = (actionFlags[scanState] & 1) == 1;
                  ++cur;
               }

               while (cur <= this.markedPos) {
                  marks[cur] = false;
                  ++cur;
               }

               int start = 9;
               int end = this.markedPos;
               while (!marks[end] || (actionFlags[start] & 1) != 1) {
                  int before = Character.codePointBefore(work, end, this.tokenStart);
                  end -= Character.charCount(before);
                  start = transitions[charClass(before) + rowOffsets[start]];
               }

               this.markedPos = end;
               return 4;
            }
            case 20:
               return 12;
            case 21:
               this.markedPos = Character.offsetByCodePoints(work, this.tokenStart, this.endPos - this.tokenStart, this.tokenStart, 1);
               this.savedState = this.lexState;
               this.lexState = 10;
               return 6;
            case 22:
               this.markedPos = Character.offsetByCodePoints(work, this.tokenStart, this.endPos - this.tokenStart, this.tokenStart, 1);
               this.savedState = this.lexState;
               this.lexState = 12;
               return 6;
            case 23:
               this.markedPos = Character.offsetByCodePoints(work, this.tokenStart, this.endPos - this.tokenStart, this.tokenStart, 1);
               this.savedColumn = this.column;
               return 6;
            // Like action 18, but the forward pass starts at row 13.
            case 24: {
               int cur = this.tokenStart;
               if (this.scratch.length <= work.length) {
                  this.scratch = new boolean[work.length + 1];
               }

               boolean[] marks = this.scratch;
               int scanState;
               int cp;
               for (scanState = 13; scanState != -1; scanState = transitions[charClass(cp) + rowOffsets[scanState]]) {
                  if (cur >= this.markedPos) {
                     break;
                  }

                  marks[cur] = (actionFlags[scanState] & 1) == 1;
                  cp = Character.codePointAt(work, cur, this.markedPos);
                  cur += Character.charCount(cp);
               }

               if (scanState != -1) {
                  marks[cur] = (actionFlags[scanState] & 1) == 1;
                  ++cur;
               }

               while (cur <= this.markedPos) {
                  marks[cur] = false;
                  ++cur;
               }

               int start = 11;
               int end = this.markedPos;
               while (!marks[end] || (actionFlags[start] & 1) != 1) {
                  int before = Character.codePointBefore(work, end, this.tokenStart);
                  end -= Character.charCount(before);
                  start = transitions[charClass(before) + rowOffsets[start]];
               }

               this.markedPos = end;
               this.savedColumn = this.column;
               this.savedState = this.lexState;
               this.lexState = 14;
               return 1;
            }
            // Like action 18, except that state 4 is saved as the state to return to, instead of
            // the current one.
            case 25: {
               int cur = this.tokenStart;
               if (this.scratch.length <= work.length) {
                  this.scratch = new boolean[work.length + 1];
               }

               boolean[] marks = this.scratch;
               int scanState;
               int cp;
               for (scanState = 12; scanState != -1; scanState = transitions[charClass(cp) + rowOffsets[scanState]]) {
                  if (cur >= this.markedPos) {
                     break;
                  }

                  marks[cur] = (actionFlags[scanState] & 1) == 1;
                  cp = Character.codePointAt(work, cur, this.markedPos);
                  cur += Character.charCount(cp);
               }

               if (scanState != -1) {
                  marks[cur] = (actionFlags[scanState] & 1) == 1;
                  ++cur;
               }

               while (cur <= this.markedPos) {
                  marks[cur] = false;
                  ++cur;
               }

               int start = 11;
               int end = this.markedPos;
               while (!marks[end] || (actionFlags[start] & 1) != 1) {
                  int before = Character.codePointBefore(work, end, this.tokenStart);
                  end -= Character.charCount(before);
                  start = transitions[charClass(before) + rowOffsets[start]];
               }

               this.markedPos = end;
               this.savedColumn = this.column;
               this.savedState = 4;
               this.lexState = 14;
               return 1;
            }
            case 26: {
               // The match is cut back to one char. With tokenStart 10 and acceptPos 15, back is
               // 14 for a BMP last char, width is 3 and markedPos becomes 11. If 3 <= savedColumn,
               // the state becomes 2 when savedState is 4 and 6 otherwise.
               int back = Character.offsetByCodePoints(work, this.tokenStart, this.endPos - this.tokenStart, acceptPos, -1);
               this.markedPos = back;
               int width = back - this.tokenStart - 1;
               if (width <= back - this.tokenStart) {
                  this.markedPos = back - width;
                  if (width <= this.savedColumn) {
                     this.lexState = this.savedState != 4 ? 6 : 2;
                     return 0;
                  }
                  return 0;
               }

               try {
                  throw new Error(messages[2]);
               } catch (ArrayIndexOutOfBoundsException e) {
                  throw new Error(messages[0]);
               }
            }
            case 27:
               return 11;
            // Like action 18, with rows 10 forward and 11 backward.
            case 28: {
               int cur = this.tokenStart;
               if (this.scratch.length <= work.length) {
                  this.scratch = new boolean[work.length + 1];
               }

               boolean[] flags = this.scratch;
               int scanState;
               int cp;
               for (scanState = 10; scanState != -1; scanState = transitions[charClass(cp) + rowOffsets[scanState]]) {
                  if (cur >= this.markedPos) {
                     break;
                  }

                  flags[cur] = (actionFlags[scanState] & 1) == 1;
                  cp = Character.codePointAt(work, cur, this.markedPos);
                  cur += Character.charCount(cp);
               }

               if (scanState != -1) {
                  flags[cur] = (actionFlags[scanState] & 1) == 1;
                  ++cur;
               }

               while (cur <= this.markedPos) {
                  flags[cur] = false;
                  ++cur;
               }

               int start = 11;
               int end = this.markedPos;
               while (!flags[end] || (actionFlags[start] & 1) != 1) {
                  int before = Character.codePointBefore(work, end, this.tokenStart);
                  end -= Character.charCount(before);
                  start = transitions[charClass(before) + rowOffsets[start]];
               }

               this.markedPos = end;
               this.savedColumn = this.column;
               this.savedState = this.lexState;
               this.lexState = 14;
               return 1;
            }
            // The split search uses rows 12 forward and 14 backward. No state is changed and code
            // 0 is returned.
            case 29: {
               int cur = this.tokenStart;
               if (this.scratch.length <= work.length) {
                  this.scratch = new boolean[work.length + 1];
               }

               boolean[] marks = this.scratch;
               int scanState;
               int cp;
               for (scanState = 12; scanState != -1; scanState = transitions[charClass(cp) + rowOffsets[scanState]]) {
                  if (cur >= this.markedPos) {
                     break;
                  }

                  marks[cur] = (actionFlags[scanState] & 1) == 1;
                  cp = Character.codePointAt(work, cur, this.markedPos);
                  cur += Character.charCount(cp);
               }

               if (scanState != -1) {
                  marks[cur] = (actionFlags[scanState] & 1) == 1;
                  ++cur;
               }

               while (cur <= this.markedPos) {
                  marks[cur] = false;
                  ++cur;
               }

               int start = 14;
               int end = this.markedPos;
               while (!marks[end] || (actionFlags[start] & 1) != 1) {
                  int before = Character.codePointBefore(work, end, this.tokenStart);
                  end -= Character.charCount(before);
                  start = transitions[charClass(before) + rowOffsets[start]];
               }

               this.markedPos = end;
               return 0;
            }
            // Like action 25, with the forward pass starting at row 10.
            case 30: {
               int frontier = this.tokenStart;
               if (this.scratch.length <= work.length) {
                  this.scratch = new boolean[work.length + 1];
               }

               boolean[] marks = this.scratch;
               int scanState;
               int cp;
               for (scanState = 10; scanState != -1; scanState = transitions[charClass(cp) + rowOffsets[scanState]]) {
                  if (frontier >= this.markedPos) {
                     break;
                  }

                  marks[frontier] = (actionFlags[scanState] & 1) == 1;
                  cp = Character.codePointAt(work, frontier, this.markedPos);
                  frontier += Character.charCount(cp);
               }

               if (scanState != -1) {
                  marks[frontier] = (actionFlags[scanState] & 1) == 1;
                  ++frontier;
               }

               while (frontier <= this.markedPos) {
                  marks[frontier] = false;
                  ++frontier;
               }

               int start = 11;
               int end = this.markedPos;
               while (!marks[end] || (actionFlags[start] & 1) != 1) {
                  int before = Character.codePointBefore(work, end, this.tokenStart);
                  end -= Character.charCount(before);
                  start = transitions[charClass(before) + rowOffsets[start]];
               }

               this.markedPos = end;
               this.savedColumn = this.column;
               this.savedState = 4;
               this.lexState = 14;
               return 1;
            }
            case 31:
               // The pushback below leaves markedPos at tokenStart, so the entire match is
               // rescanned in the state that indentToken returns.
               this.markedPos = Character.offsetByCodePoints(work, this.tokenStart, this.endPos - this.tokenStart, this.tokenStart, 3);
               this.lexState = this.indentToken(0);
               this.markedPos -= this.markedPos - this.tokenStart;
               continue;
            case 32:
               // The token is cut to its first code point, and all indentation and nesting context
               // is cleared back to state 0.
               this.markedPos = Character.offsetByCodePoints(work, this.tokenStart, this.endPos - this.tokenStart, this.tokenStart, 1);
               this.depth = 0;
               this.column = 0;
               this.savedState = this.savedColumn = 0;
               this.pendingIndent = false;
               this.lexState = 0;
               return 0;
            case 33:
               this.markedPos = Character.offsetByCodePoints(work, this.tokenStart, this.endPos - this.tokenStart, this.tokenStart, 1);
               return 0;
            // Discarded match: markedPos stays at its end, so the next pass starts after it. Its
            // text is still counted for line and column at the top of the loop.
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
               continue;
            default:
               // Reached when no rule accepted or the action number is not listed. Unmatched input
               // stops the scan with an Error.
               try {
                  throw new Error(messages[1]);
               } catch (ArrayIndexOutOfBoundsException e) {
                  throw new Error(messages[0]);
               }
         }

         // Reached only by actions 9, 10 and 11, which break out of the switch.
         return 7;
      }
   }

   static {
      // Each table is stored run-length encoded as (count, value) character pairs.
      int i = 0;
      int repeat = 0;
      // 116 encoded chars give 58 runs. The do-while writes each value at least once, even for a
      // count of 0.
      pageMap = new int[4352];
      while (i < 116) {
         int count = "".charAt(i);
         int value = "".charAt(i + 1);
         i += 2;

         do {
            pageMap[repeat++] = value;
            --count;
         } while (count > 0);
      }

      // 276 encoded chars give 138 runs, filling 30 blocks of 256 classes.
      charClassMap = new int[7680];
      i = 0;
      repeat = 0;
      while (i < 276) {
         int count = "".charAt(i);
         int value = "".charAt(i + 1);
         i += 2;

         do {
            charClassMap[repeat++] = value;
            --count;
         } while (count > 0);
      }

      // 228 encoded chars give 114 runs, one action per automaton row.
      actionCodes = new int[228];
      i = 0;
      repeat = 0;
      while (i < 228) {
         int count = "".charAt(i);
         int value = "".charAt(i + 1);
         i += 2;

         do {
            actionCodes[repeat++] = value;
            --count;
         } while (count > 0);
      }

      // Row offsets are stored as pairs of high and low 16-bit halves.
      rowOffsets = new int[228];
      i = 0;
      repeat = 0;
      while (i < 455) {
         // A high half of 1 and a low half of 5 give 65541.
         int high = "".charAt(i) << 16;
         int low = "".charAt(i + 1);
         i += 2;
         rowOffsets[repeat++] = low | high;
      }

      // Transition targets are stored shifted by one so that -1 fits.
      transitions = new int[6105];
      i = 0;
      repeat = 0;
      while (i < 3866) {
         int count = "".charAt(i);
         // A stored 0 becomes -1, meaning there is no transition, and a stored 1 becomes row 0.
         int value = "".charAt(i + 1) - 1;
         i += 2;

         do {
            transitions[repeat++] = value;
            --count;
         } while (count > 0);
      }

      // 216 encoded chars give 108 runs, one flag word per automaton row.
      actionFlags = new int[228];
      i = 0;
      repeat = 0;
      while (i < 216) {
         int count = "".charAt(i);
         int value = "".charAt(i + 1);
         i += 2;

         do {
            actionFlags[repeat++] = value;
            --count;
         } while (count > 0);
      }
   }
}
