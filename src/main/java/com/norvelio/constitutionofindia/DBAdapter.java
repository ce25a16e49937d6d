package com.norvelio.constitutionofindia;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the quiz categories and their questions. The database is built on first use from the
 * asset questions.sql, one SQL statement a line.
 */
public class DBAdapter
{
	private static final String c_database_name	=	"questions.db";
	private static final String c_sql_asset		=	"questions.sql";

	private final DatabaseHelper dbHelper;
	private SQLiteDatabase db;

	public DBAdapter(Context context)
	{
		dbHelper	=	new DatabaseHelper(context);
	}

	public void open()
	{
		db	=	dbHelper.getReadableDatabase();
	}

	public void close()
	{
		dbHelper.close();
	}

	/** One row a category, its name in column 0, in the order they were stored. */
	public Cursor fetchAllCategory()
	{
		return db.query("category", new String[] {"name"}, null, null, null, null, "_id");
	}

	/** The category's questions, columns: question, A, B, C, D, answer letter, explanation. */
	public Cursor fetchAllQuestions(String category)
	{
		return db.query("question",
				new String[] {"question", "option_a", "option_b", "option_c", "option_d", "answer", "explanation"},
				"category=?", new String[] {category}, null, null, "_id");
	}

	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		private final Context context;

		DatabaseHelper(Context context)
		{
			super(context, c_database_name, null, 1);
			this.context	=	context;
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(c_sql_asset), "UTF-8")))
			{
				String line;
				while ((line = reader.readLine()) != null)
				{
					if (line.trim().length() != 0)
					{
						db.execSQL(line);
					}
				}
			}
			catch (IOException e)
			{
				throw new SQLException("Cannot read the asset " + c_sql_asset, e);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
		}
	}
}
