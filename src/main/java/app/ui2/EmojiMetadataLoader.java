package app.ui2;

import android.graphics.Typeface;

import androidx.core.view.K;

import app.emoji.EmojiGlyph;
import app.emoji.GlyphNode;
import app.fontdata.GlyphTable;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.nio.ByteBuffer;

/**
 * Two constructors fill the Object-typed fields with unrelated things: font metadata in the first,
 * database adapters in the second.
 */
public final class EmojiMetadataLoader {
  public final Object typeface;

  public final Object source;

  public final Object glyphMap;

  public final Object chars;

  public EmojiMetadataLoader(Typeface typeface, GlyphTable listOption) {
    this.typeface = typeface;
    this.source = listOption;
    this.glyphMap = new GlyphNode(1024);
    // Length of the vector stored in field 6 of the table.
    int sizeOffset = listOption.a(6);
    int size = 0;
    if (sizeOffset != 0) {
      int sizePosition = sizeOffset + listOption.a;
      int sizeVector = ((ByteBuffer) listOption.d).getInt(sizePosition) + sizePosition;
      size = ((ByteBuffer) listOption.d).getInt(sizeVector);
    }
    // Two chars per glyph, because a codepoint above U+FFFF needs a surrogate pair. Glyph i writes
    // at index i*2, and a codepoint inside the BMP uses one char and leaves the second slot as
    // '\0'.
    this.chars = new char[size * 2];
    // Reads the same field-6 vector length again, so glyphCount equals size and every index*2 fits
    // in chars.
    int countOffset = listOption.a(6);
    int glyphCount = 0;
    if (countOffset != 0) {
      int countPosition = countOffset + listOption.a;
      int countVector = ((ByteBuffer) listOption.d).getInt(countPosition) + countPosition;
      glyphCount = ((ByteBuffer) listOption.d).getInt(countVector);
    }
    for (int index = 0; index < glyphCount; ++index) {
      EmojiGlyph glyph = new EmojiGlyph(this, index);
      K item = glyph.getItem();
      int codepointOffset = item.a(4);
      int codepoint = codepointOffset != 0 ? ((ByteBuffer) item.d).getInt(codepointOffset + item.a) : 0;
      // Character.toChars throws IllegalArgumentException for a value that is not a valid
      // codepoint.
      Character.toChars(codepoint, (char[]) this.chars, index * 2);
      K lengthItem = glyph.getItem();
      int lengthOffset = lengthItem.a(16);
      int length = 0;
      if (lengthOffset != 0) {
        int lengthPosition = lengthOffset + lengthItem.a;
        int lengthVector = ((ByteBuffer) lengthItem.d).getInt(lengthPosition) + lengthPosition;
        length = ((ByteBuffer) lengthItem.d).getInt(lengthVector);
      }
      // This glyph's field-16 vector length. The check below requires it to be positive.
      androidx.datastore.preferences.protobuf.o0_2.f(length > 0, "invalid metadata codepoint length");
      K endItem = glyph.getItem();
      int endOffset = endItem.a(16);
      int endLength = 0;
      if (endOffset != 0) {
        int endPosition = endOffset + endItem.a;
        int endVector = ((ByteBuffer) endItem.d).getInt(endPosition) + endPosition;
        endLength = ((ByteBuffer) endItem.d).getInt(endVector);
      }
      ((GlyphNode) this.glyphMap).add(glyph, 0, endLength - 1);
    }
  }

  public EmojiMetadataLoader(EntryRoomDatabase_Impl entryRoomDatabase_Impl) {
    this.source = entryRoomDatabase_Impl;
    this.chars = new EntityInsertionAdapter(6);
    this.glyphMap = new EntityWriteAdapter(12);
    this.typeface = new EntityWriteAdapter(13);
  }
}
