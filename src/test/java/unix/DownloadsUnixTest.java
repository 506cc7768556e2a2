/*
 * Runs the downloads checks end to end and asserts on what they print and record. printed captures
 * standard output during a run, and settingsWithUrlList keeps the real settings but points the URL
 * list at another file. BrokenDownloadsUnix uses both to force two failures, and the
 * unreadable-list test uses the settings swap.
 */
package unix;

import dataProvider.ConfigFileReader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.testng.Assert;
import org.testng.ITestContext;
import org.testng.TestListenerAdapter;
import org.testng.TestNG;
import org.testng.annotations.BeforeSuite;
import org.testng.annotations.Test;

public class DownloadsUnixTest 
{
	static final String SITE = "http://localhost:8080/en/software_downloads/";
	static final String SETTINGS = "1ZS//configs//Configuration.properties";
	static final String MISSING_LIST = "src/test/resources/URL_list_with_missing.txt";
	
	/**
	 * Swaps System.out for an in-memory stream while run executes and restores it in finally, even
	 * if run throws. It then reprints the captured text so it still shows in the console.
	 */
	static String printed(Runnable run)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try { run.run(); } finally { System.setOut(out); }
		System.out.print(bytes);
		return bytes.toString();
	}
	
	/** The program's settings, with another URL list file. */
	static ConfigFileReader settingsWithUrlList(String url_list)
	{
		// The anonymous subclass still loads SETTINGS, so every other getter keeps the file's
		// values and only the URL list path changes.
		return new ConfigFileReader(SETTINGS) {
			@Override
			public String getURL_list() { return url_list; }
		};
	}
	
	@Test
	public void programPassesBothChecks() 
	{
		String out = printed(() -> DownloadsUnix_Testng4.main(new String[0]));
		Assert.assertTrue(out.contains("Total tests run: 2, Passes: 2, Failures: 0"), out);
	}
	
	@Test
	public void failuresAreReportedAndOnlyMainUrlTakesScreenshot() 
	{
		File folder = new File(new ConfigFileReader(SETTINGS).getScreenshot_path());
		File mainUrlShot = new File(folder, "checkMainURL.png");
		File urlStatusShot = new File(folder, "checkURLStatus.png");
		// Old screenshots are deleted first, so the checks below see only files written by this
		// run.
		mainUrlShot.delete();
		urlStatusShot.delete();
		TestNG testng = new TestNG();
		testng.setTestClasses(new Class[] {BrokenDownloadsUnix.class});
		TestListenerAdapter results = new TestListenerAdapter();
		testng.addListener(results);
		String out = printed(testng::run);
		
		Assert.assertEquals(results.getFailedTests().size(), 2);
		Assert.assertTrue(out.contains(SITE + "missing.shtml gave a response code of 404"), out);
		Assert.assertTrue(out.contains(SITE + "gone.shtml gave a response code of 404"), out);
		// Both checks fail, but only checkMainURL is expected to leave a non-empty screenshot, so
		// checkURLStatus.png must be absent.
		Assert.assertTrue(mainUrlShot.length() > 0);
		Assert.assertFalse(urlStatusShot.exists());
	}
	
	@Test
	public void unreadableUrlListFailsTheCheck(ITestContext context) 
	{
		DownloadsUnix suite = new DownloadsUnix();
		suite.configFileReader = settingsWithUrlList("no/such/URL_list.txt");
		// An unreadable list is expected to surface as an assertion failure, not as an I/O or
		// other exception.
		Assert.expectThrows(AssertionError.class, () -> suite.checkURLStatus(context));
	}
}

/** The suite left on another page of the site, with a URL list that holds two missing pages. */
class BrokenDownloadsUnix extends DownloadsUnix 
{
	@Override
	@BeforeSuite(alwaysRun = true)
	public void setupSuite(ITestContext context) 
	{
		// Normal setup runs first so driver and configFileReader exist; the browser is then moved
		// off the expected page and the list swapped for one with missing pages.
		super.setupSuite(context);
		driver.get("http://www.downloads.example/en/software_downloads/unix.shtml");
		configFileReader = DownloadsUnixTest.settingsWithUrlList(DownloadsUnixTest.MISSING_LIST);
	}
}
