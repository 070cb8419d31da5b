package com.database;

import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Opens the database connection named in the settings file.
 */
public class DBConnection
{
	/**
	 * Loads the driver class named in the settings, then connects with their URL, user and password.
	 */
	public static Connection getConnection() throws IOException, SQLException
	{
		Properties props = new Properties();
		try(FileInputStream fis = new FileInputStream("c:/DATA/eim_coe_bangalore_development/deployment/Personal.properties"))
		{
			props.load(fis);
		}
		try
		{
			Class.forName(props.getProperty("DB_DRIVER_CLASS"));
		}catch (ClassNotFoundException e)
		{
			throw new SQLException(e);
		}
		return DriverManager.getConnection(props.getProperty("DB_URL"), props.getProperty("DB_USERNAME"),
				props.getProperty("DB_PASSWORD"));
	}
}
