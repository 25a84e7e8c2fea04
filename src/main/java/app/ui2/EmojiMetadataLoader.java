package app.ui2;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

/**
 * The subcategory DAO: source holds the database, chars the insert adapter, glyphMap the delete
 * adapter and typeface the update adapter. (The shrinker had merged emoji2's metadata repository
 * into this class; emoji2 brings its own, so only the database setup is kept.)
 */
public final class EmojiMetadataLoader {
  public final Object typeface;

  public final Object source;

  public final Object glyphMap;

  public final Object chars;

  public EmojiMetadataLoader(EntryRoomDatabase_Impl entryRoomDatabase_Impl) {
    this.source = entryRoomDatabase_Impl;
    this.chars = new EntityInsertBinder(6);
    this.glyphMap = new EntityWriteAdapter(12);
    this.typeface = new EntityWriteAdapter(13);
  }
}
