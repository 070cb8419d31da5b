/*
 * Reads each row of employee_details over a connection from DBConnection.getConnection, printing
 * it and also writing it as one line of a text file. Try-with-resources closes the result set,
 * statement and connection in reverse order. SQL errors are printed, while IOExceptions from
 * writing the file propagate out of main.
 */
package com.database;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DBConnectionTest
{
	private static final String QUERY = "select *  from employee_details";

	public static void main(String[] args) throws IOException
	{
			try(Connection con = DBConnection.getConnection(); Statement stmt = con.createStatement();
				ResultSet rs= stmt.executeQuery(QUERY))
			{
				//iterate through the db records

				while(rs.next())
				{
					int id  = rs.getInt("EMP_NO");
					String name = rs.getString("EMP_NAME");
					int GEN_SEX = rs.getInt("GEN_SEX");
					int AGE = rs.getInt("AGE");

					System.out.println(id+","+name+","+GEN_SEX+","+AGE+",");

					String fileName = "C://Git_data/gitdata_database.txt";
					// The first row starts the file afresh; later rows are appended, one per line.
					FileWriter fstream = new FileWriter(fileName, !rs.isFirst());
					BufferedWriter out = new BufferedWriter(fstream);
					out.write(id + ","+ name +"," +GEN_SEX + "," + AGE +",");
					out.newLine();
					// Closing flushes the buffered row to disk, so after three rows the file holds
					// exactly those three lines.
					out.close();

				}
				con.close();
			}catch (SQLException e)
			{
				e.printStackTrace();
			}
	}
}
