package savestate

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// The slot table's automatic migration from version 1 to 2. The statements of version 1's table are not
// in the tree, so it changes nothing; a database made at version 2 never runs it.
class CloudSaveAutoMigration : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
