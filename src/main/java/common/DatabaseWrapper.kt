package common

import android.database.sqlite.SQLiteDatabase
import org.greenrobot.greendao.database.StandardDatabase

// The app's SQLite database as greenDAO uses it.
class DatabaseWrapper(delegate: SQLiteDatabase) : StandardDatabase(delegate)
