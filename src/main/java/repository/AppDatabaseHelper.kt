package repository

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.rensazo.HabitDaoMaster

// Opens the habit database; its tables are made by HabitDaoMaster.createAllTables.
class AppDatabaseHelper(context: Context, name: String?, factory: SQLiteDatabase.CursorFactory?, version: Int) :
    HabitDaoMaster.HabitOpenHelper(context, name, factory, version)
