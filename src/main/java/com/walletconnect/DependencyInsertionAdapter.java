/*
 * Supplies Room's entity insertion adapter with the SQL and argument binding used to write a
 * Dependency row pairing a work spec id with its prerequisite id.
 */
package com.walletconnect;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Dependency;

public final class DependencyInsertionAdapter extends androidx.room.EntityInsertionAdapter {
  public DependencyInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR IGNORE skips a row that conflicts with a table constraint instead of failing the insert.
    return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    // Placeholders are numbered from 1 in the column order of createQuery; a non-Dependency
    // argument fails this cast.
    Dependency entity = (Dependency) o;
    if (entity.getWorkSpecId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getWorkSpecId());
    }
    if (entity.getPrerequisiteId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getPrerequisiteId());
    }
  }
}
