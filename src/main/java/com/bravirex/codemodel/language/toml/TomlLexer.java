/*
 * Splits character input from a Reader into integer token codes, one per nextToken call, using a
 * table-driven finite automaton. The static block unpacks the run-length encoded tables once, when
 * the class loads. reset must run first to attach a reader and clear the positions and line/column
 * counters. nextToken advances line and column over the previous token, then runs the automaton
 * for the longest match and maps its action to a token code. zzRefill slides, grows and fills the
 * shared buffer when scanning reaches the end of the data read so far.
 */
package com.bravirex.codemodel.language.toml;

import abcd.HashCombiner;

import com.bravirex.codemodel.JFlexLexer;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;

public class TomlLexer implements JFlexLexer {
   /**
    * Maps a lexical state to its automaton start state; both entries are 0, so states 0 and 1
    * start scanning identically.
    */
   public static final int[] ZZ_LEXSTATE;
   /**
    * Block table for the two-level character class lookup: 4352 entries cover every code point,
    * since 0x10FFFF >> 8 is 4351.
    */
   public static final int[] ZZ_CMAP_Y;
   public static final int[] ZZ_CMAP;
   public static final int[] ZZ_ACTION;
   public static final int[] ZZ_ROWMAP;
   public static final int[] ZZ_TRANS;
   public static final String[] ZZ_ERROR_MSG;
   /**
    * Bit 1 marks an accepting state; bit 8 marks a state with no outgoing transitions, so scanning
    * can stop there.
    */
   public static final int[] ZZ_ATTRIBUTE;
   public Reader zzReader;
   public int zzState;
   public int zzLexicalState;
   /**
    * Starts at 16384 chars and doubles in zzRefill when a token does not fit; reset shrinks it
    * back.
    */
   public char[] zzBuffer = new char[16384];
   /**
    * End of the longest accepted match so far, and where the next token starts.
    */
   public int zzMarkedPos;
   /**
    * Number of chars held back from zzEndRead, namely a trailing high surrogate whose low half has
    * not arrived yet.
    */
   public int zzPushbackPos;
   public int zzCurrentPos;
   public int zzStartRead;
   public int zzEndRead;
   public int line;
   public int column;
   public boolean zzAtEOF;

   static {
      ZZ_LEXSTATE = new int[]{0, 0};

      // The scanner tables are stored as run-length encoded (count, value) pairs
      int[] cmapY = new int[4352];
      int j = 0;
      // Each pair writes value count times in a row, so the output length is the sum of all
      // counts.
      for (int i = 0; i < 356; ) {
         int count = ""
               .charAt(i++);
         int value = ""
               .charAt(i++);
         do {
            cmapY[j++] = value;
         } while (--count > 0);
      }
      ZZ_CMAP_Y = cmapY;

      int[] cmap = new int[32768];
      j = 0;
      for (int i = 0; i < 3822; ) {
         int count = ""
               .charAt(i++);
         int value = ""
               .charAt(i++);
         do {
            cmap[j++] = value;
         } while (--count > 0);
      }
      ZZ_CMAP = cmap;

      int[] action = new int[101];
      j = 0;
      for (int i = 0; i < 98; ) {
         int count = ""
               .charAt(i++);
         int value = ""
               .charAt(i++);
         do {
            action[j++] = value;
         } while (--count > 0);
      }
      ZZ_ACTION = action;

      // Each row offset is stored as a high and a low 16-bit half
      int[] rowMap = new int[101];
      j = 0;
      // Each offset takes two chars, so 201 chars hold at most 100 full offsets plus one lone high
      // half.
      for (int i = 0; i < 201; ) {
         int high = ""
               .charAt(i++) << 16;
         rowMap[j++] = ""
               .charAt(i++) | high;
      }
      ZZ_ROWMAP = rowMap;

      // Transition values are stored shifted by one so that -1 can be encoded
      int[] trans = new int[3404];
      j = 0;
      for (int i = 0; i < 1040; ) {
         int count = ""
               .charAt(i++);
         int value = ""
               .charAt(i++) - 1;
         do {
            trans[j++] = value;
         } while (--count > 0);
      }
      ZZ_TRANS = trans;

      ZZ_ERROR_MSG = new String[]{"", "",
            ""};

      int[] attribute = new int[101];
      j = 0;
      for (int i = 0; i < 76; ) {
         int count = ""
               .charAt(i++);
         int value = ""
               .charAt(i++);
         do {
            attribute[j++] = value;
         } while (--count > 0);
      }
      ZZ_ATTRIBUTE = attribute;
   }

   @Override
   public final int getLine() {
      return this.line;
   }

   @Override
   public final int getColumn() {
      return this.column;
   }

   public final boolean zzRefill() throws IOException {
      // Slides the unread text down so the current token starts at index 0. The pushback char is
      // restored to zzEndRead first so it moves too. For example, zzStartRead 100 and zzEndRead
      // 300 copy 200 chars and shift every position down by 100.
      if (this.zzStartRead > 0) {
         this.zzEndRead += this.zzPushbackPos;
         this.zzPushbackPos = 0;
         System.arraycopy(this.zzBuffer, this.zzStartRead, this.zzBuffer, 0, this.zzEndRead - this.zzStartRead);
         this.zzEndRead -= this.zzStartRead;
         this.zzCurrentPos -= this.zzStartRead;
         this.zzMarkedPos -= this.zzStartRead;
         this.zzStartRead = 0;
      }

      // Grows only when the token fills the whole buffer, so even after sliding there is no room
      // to read; 16384 becomes 32768.
      if (this.zzCurrentPos >= this.zzBuffer.length - this.zzPushbackPos) {
         char[] newBuffer = new char[Math.min(this.zzBuffer.length * 2, Integer.MAX_VALUE)];
         System.arraycopy(this.zzBuffer, 0, newBuffer, 0, this.zzBuffer.length);
         this.zzBuffer = newBuffer;
         this.zzEndRead += this.zzPushbackPos;
         this.zzPushbackPos = 0;
      }

      int requested = this.zzBuffer.length - this.zzEndRead;
      int numRead = this.zzReader.read(this.zzBuffer, this.zzEndRead, requested);
      // A read of zero chars is not end of stream, so it throws rather than loop forever.
      if (numRead == 0) {
         if (requested == 0) {
            throw new EOFException(HashCombiner.concat(new StringBuilder(""), this.zzBuffer.length,
                  ""));
         }

         throw new IOException("");
      } else {
         if (numRead > 0) {
            this.zzEndRead += numRead;
            // Keeps surrogate pairs together. When the buffer is full, the high half is hidden as
            // pushback, to be restored by the next refill. Otherwise one more char is read to
            // complete the pair.
            if (Character.isHighSurrogate(this.zzBuffer[this.zzEndRead - 1])) {
               if (numRead == requested) {
                  --this.zzEndRead;
                  this.zzPushbackPos = 1;
                  return false;
               }

               int c = this.zzReader.read();
               if (c == -1) {
                  return true;
               }

               this.zzBuffer[this.zzEndRead++] = (char)c;
            }
            return false;
         }

         // A negative count from read means end of stream.
         return true;
      }
   }

   @Override
   public final void close() throws IOException {
      // Emptying the remaining range makes the next nextToken call return -1 at once.
      this.zzAtEOF = true;
      this.zzEndRead = this.zzStartRead;
      if (this.zzReader != null) {
         this.zzReader.close();
      }

   }

   @Override
   public final void reset(Reader reader) {
      this.zzReader = reader;
      this.zzAtEOF = false;
      this.zzCurrentPos = 0;
      this.zzMarkedPos = 0;
      this.zzStartRead = 0;
      this.zzEndRead = 0;
      this.zzPushbackPos = 0;
      this.line = this.column = 0;
      this.zzLexicalState = 0;
      // Drops a buffer that grew beyond the initial size so one long input does not keep a large
      // array alive.
      int initialBufferSize = Math.min(16384, Integer.MAX_VALUE);
      if (this.zzBuffer.length > initialBufferSize) {
         this.zzBuffer = new char[initialBufferSize];
      }

   }

   @Override
   public final void setLexicalState(int state) {
      // Takes effect only when the next token starts, through ZZ_LEXSTATE.
      this.zzLexicalState = state;
   }

   @Override
   public final int nextToken() throws IOException {
      // Local copies of the buffer fields must be reloaded after every zzRefill, which may replace
      // the array and shift positions.
      int zzEndReadL = this.zzEndRead;
      char[] zzBufferL = this.zzBuffer;

      while(true) {
         int zzMarkedPosL = this.zzMarkedPos;

         // Update line and column counters from the previous token
         boolean zzR = false;
         int zzCharCount;
         // Walks the previous token's text by code point. Column counts UTF-16 units, so a
         // supplementary character adds 2. For example, "ab\n" adds 2 to column, then increments
         // line and resets column to 0.
         for(int zzCurrentPosL = this.zzStartRead; zzCurrentPosL < zzMarkedPosL; zzCurrentPosL += zzCharCount) {
            int zzCh = Character.codePointAt(zzBufferL, zzCurrentPosL, zzMarkedPosL);
            zzCharCount = Character.charCount(zzCh);
            switch (zzCh) {
               // An LF right after a CR inside the same token is part of one break already
               // counted.
               case 10:
                  if (zzR) {
                     zzR = false;
                     break;
                  }

                  ++this.line;
                  this.column = 0;
                  break;
               // VT, FF, NEL, LINE SEPARATOR and PARAGRAPH SEPARATOR each count as one line break.
               case 11:
               case 12:
               case 133:
               case 8232:
               case 8233:
                  ++this.line;
                  this.column = 0;
                  zzR = false;
                  break;
               case 13:
                  ++this.line;
                  this.column = 0;
                  zzR = true;
                  break;
               default:
                  this.column += zzCharCount;
                  zzR = false;
            }
         }

         // A "\r\n" pair counts as a single line break
         if (zzR) {
            boolean zzPeek;
            // When the token ends in CR and the next char is LF, that LF will be counted again as
            // the next token's text is walked, so line is decremented here to keep the pair at
            // one.
            if (zzMarkedPosL < zzEndReadL) {
               zzPeek = zzBufferL[zzMarkedPosL] == '\n';
            } else if (!this.zzAtEOF) {
               boolean eof = this.zzRefill();
               zzEndReadL = this.zzEndRead;
               zzMarkedPosL = this.zzMarkedPos;
               zzBufferL = this.zzBuffer;
               if (!eof) {
                  zzPeek = zzBufferL[zzMarkedPosL] == '\n';
               } else {
                  zzPeek = false;
               }
            } else {
               zzPeek = false;
            }

            if (zzPeek) {
               --this.line;
            }
         }

         this.zzStartRead = zzMarkedPosL;
         this.zzCurrentPos = zzMarkedPosL;
         int zzCurrentPosL = zzMarkedPosL;
         // A start state that is not accepting leaves zzAction at -1, meaning nothing has matched
         // yet.
         int zzAction = ZZ_LEXSTATE[this.zzLexicalState];
         this.zzState = zzAction;
         if ((ZZ_ATTRIBUTE[zzAction] & 1) != 1) {
            zzAction = -1;
         }

         int zzInput;
         // Longest match: every accepting state reached records its action and moves the mark, and
         // scanning goes on until no transition exists.
         while(true) {
            if (zzCurrentPosL < zzEndReadL) {
               zzInput = Character.codePointAt(zzBufferL, zzCurrentPosL, zzEndReadL);
               zzCurrentPosL += Character.charCount(zzInput);
            } else {
               if (this.zzAtEOF) {
                  zzInput = -1;
                  break;
               }

               // Positions are stored before refilling because zzRefill shifts them during
               // compaction.
               this.zzCurrentPos = zzCurrentPosL;
               this.zzMarkedPos = zzMarkedPosL;
               boolean eof = this.zzRefill();
               zzCurrentPosL = this.zzCurrentPos;
               zzMarkedPosL = this.zzMarkedPos;
               zzBufferL = this.zzBuffer;
               zzEndReadL = this.zzEndRead;
               if (eof) {
                  zzInput = -1;
                  break;
               }

               zzInput = Character.codePointAt(zzBufferL, zzCurrentPosL, zzEndReadL);
               zzCurrentPosL += Character.charCount(zzInput);
            }

            int zzOffset = zzInput & 0xff;
            // Code points below 256 index ZZ_CMAP directly; 'a' (97) uses ZZ_CMAP[97]. Larger ones
            // combine a block base with the low byte, so 0x4E2D uses ZZ_CMAP[ZZ_CMAP_Y[0x4E] |
            // 0x2D].
            int zzNext = ZZ_TRANS[ZZ_ROWMAP[this.zzState] + (zzOffset == zzInput ? ZZ_CMAP[zzOffset] : ZZ_CMAP[ZZ_CMAP_Y[zzInput >> 8] | zzOffset])];
            if (zzNext == -1) {
               break;
            }

            this.zzState = zzNext;
            int zzAttributes = ZZ_ATTRIBUTE[zzNext];
            if ((zzAttributes & 1) == 1) {
               zzAction = zzNext;
               zzMarkedPosL = zzCurrentPosL;
               if ((zzAttributes & 8) == 8) {
                  break;
               }
            }
         }

         this.zzMarkedPos = zzMarkedPosL;
         // End of input with nothing consumed returns -1, and zzAtEOF keeps later calls returning
         // -1.
         if (zzInput == -1 && this.zzStartRead == this.zzCurrentPos) {
            this.zzAtEOF = true;
            return -1;
         }

         // Actions 1 to 9 return a token code. Actions 10 to 18 discard the match and loop to scan
         // again, so line and column still advance over the discarded text. No match at all
         // reaches the default case and throws.
         switch (zzAction >= 0 ? ZZ_ACTION[zzAction] : zzAction) {
            case 1:
               return 0;
            case 2:
               return 12;
            case 3:
               return 10;
            case 4:
               return 2;
            case 5:
               return 7;
            case 6:
               return 1;
            case 7:
               return 13;
            case 8:
               return 8;
            case 9:
               return 9;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
               break;
            default:
               throw new Error(ZZ_ERROR_MSG[1]);
         }
      }
   }
}
