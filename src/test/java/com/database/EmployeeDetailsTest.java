/*
 * Checks two command-line programs against a freshly seeded employee_details table. Before each
 * test, the settings file is copied to the fixed path DBConnection reads, the table is recreated
 * from a script and filled with two rows, and standard output and error are redirected into one
 * buffer. The tests then read that buffer, and the file one program writes, and tearDown restores
 * the consoles.
 */
package com.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs both programs against two employee_details rows in the MariaDB server the settings name.
 */
public class EmployeeDetailsTest
{
	private static final Path SETTINGS = Path.of("c:/DATA/eim_coe_bangalore_development/deployment/Personal.properties");
	/**
	 * Expected text for the two seeded rows, each field followed by a comma and each row ending in
	 * a newline.
	 */
	private static final String ROWS = "1,Asha,2,31,\n2,Ravi,1,45,\n";
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	/**
	 * Captured when the test object is built, before setUp replaces the streams, so tearDown can
	 * put the real consoles back.
	 */
	private final PrintStream out = System.out;
	private final PrintStream err = System.err;

	@Before
	public void setUp() throws Exception
	{
		Files.createDirectories(SETTINGS.getParent());
		Files.copy(Path.of("deployment/Personal.properties"), SETTINGS, StandardCopyOption.REPLACE_EXISTING);
		try(Connection con = DBConnection.getConnection(); Statement stmt = con.createStatement();
			PreparedStatement insert = con.prepareStatement("insert into employee_details values (?, ?, ?, ?)"))
		{
			stmt.execute("drop table if exists employee_details");
			stmt.execute(Files.readString(Path.of("deployment/employee_details.sql")));
			for(Object[] row : new Object[][] {{1, "Asha", 2, 31}, {2, "Ravi", 1, 45}})
			{
				for(int i = 0; i < row.length; i++)
				{
					// JDBC parameters are numbered from 1, hence i + 1.
					insert.setObject(i + 1, row[i]);
				}
				insert.executeUpdate();
			}
		}
		// Redirection happens after seeding, so a failure while setting up the table still prints
		// to the real console.
		System.setOut(new PrintStream(output, true));
		System.setErr(new PrintStream(output, true));
	}

	@After
	public void tearDown()
	{
		System.setOut(out);
		System.setErr(err);
	}

	@Test
	public void connectGetPrintsEveryRow()
	{
		Connect_Get.main(new String[0]);
		assertTrue(output.toString(), output.toString().contains(ROWS));
	}

	@Test
	public void dbConnectionTestPrintsAndWritesEveryRow() throws Exception
	{
		Path written = Path.of("C://Git_data/gitdata_database.txt");
		Files.createDirectories(written.getParent());
		// Stale content is written first, so the exact match below only passes if the program
		// replaces the file rather than appending.
		Files.writeString(written, "an earlier run\n");
		DBConnectionTest.main(new String[0]);
		assertTrue(output.toString(), output.toString().contains(ROWS));
		assertEquals(ROWS, Files.readString(written));
	}

	@Test
	public void dbConnectionTestReportsAnUnknownDriverClass() throws Exception
	{
		// This only breaks the driver if the copied settings name exactly this driver class;
		// otherwise the text is left unchanged.
		Files.writeString(SETTINGS, Files.readString(SETTINGS).replace("org.mariadb.jdbc.Driver", "no.such.Driver"));
		DBConnectionTest.main(new String[0]);
		assertTrue(output.toString(), output.toString().contains("ClassNotFoundException: no.such.Driver"));
		assertFalse(output.toString(), output.toString().contains("Asha"));
	}
}
