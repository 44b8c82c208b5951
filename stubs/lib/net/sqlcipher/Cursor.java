package net.sqlcipher;

/**
 * Stand-in for SQLCipher's cursor type (SQLCipher's engine is native Android code and cannot run
 * here): a plain android.database.Cursor.
 */
public interface Cursor extends android.database.Cursor {
}
