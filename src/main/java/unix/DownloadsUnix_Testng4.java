/*
 * Runs the DownloadsUnix tests programmatically through TestNG, with no suite XML file.
 */
package unix;

import org.testng.TestNG;

public class DownloadsUnix_Testng4 
{

	public static void main(String[] args) 
	{
		
		TestNG testng = new TestNG();
		
		testng.setTestClasses(new Class[] {DownloadsUnix.class});
		testng.run();
	}

}
