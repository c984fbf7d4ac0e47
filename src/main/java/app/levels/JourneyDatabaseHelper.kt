package app.levels

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.journey.db.JourneySchema

// Opens the journey database; its tables are made by JourneySchema.createAllTables.
class JourneyDatabaseHelper(context: Context, name: String?, factory: SQLiteDatabase.CursorFactory?, version: Int) :
    JourneySchema.JourneyOpenHelper(context, name, factory, version)
