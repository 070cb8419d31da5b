/*
 * Reads the driver class, URL and credentials from a properties file, loads the driver, then
 * prints every row of employee_details to standard output as one comma-separated line per row.
 * Failures from reading the file, loading the driver or querying all go to one handler that prints
 * the stack trace.
 */
package com.database;

import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * Connecting and getting records from database
 */
public class Connect_Get
{
	public static void main(String[] args)
	{
		Properties props = new Properties();
		FileInputStream fis = null;
		Connection con = null;
		try
		{
			fis = new FileInputStream("c:/DATA/eim_coe_bangalore_development/deployment/Personal.properties");
			// The stream can be closed right after loading because the values are then held in
			// props.
			props.load(fis);
			fis.close();
			Class.forName(props.getProperty("DB_DRIVER_CLASS"));


			System.out.println("this is today's code new one lets cecccc calling or not");
			//create the connection object
			con = DriverManager.getConnection(props.getProperty("DB_URL"), props.getProperty("DB_USERNAME"),
					props.getProperty("DB_PASSWORD"));
			//create the statement object
			String QUERY = "select *  from employee_details";
			Statement stmt = con.createStatement();

			//execute query
			ResultSet rs = stmt.executeQuery(QUERY);

			//iterate through the db records

			while(rs.next())
			{
				// getInt returns 0 for a SQL NULL, so a row with no age prints 0 for it.
				int id  = rs.getInt("EMP_NO");
				String name = rs.getString("EMP_NAME");
				int GEN_SEX = rs.getInt("GEN_SEX");
				int AGE = rs.getInt("AGE");

				System.out.println(id+","+name+","+GEN_SEX+","+AGE+",");
			}
			con.close();
		}catch (IOException | ClassNotFoundException | SQLException e)
		{
			e.printStackTrace();
		}
	}
}
