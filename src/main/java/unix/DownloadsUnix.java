package unix;

import dataProvider.ConfigFileReader;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.testng.Assert;
import org.testng.ITestContext;
import org.testng.annotations.AfterSuite;
import org.testng.annotations.BeforeSuite;
import org.testng.annotations.Listeners;
import org.testng.annotations.Test;
import org.testng.asserts.SoftAssert;

/**
 * The listener receives the context attributes set below, including "scr_flag", which each test
 * overwrites, so the last value written wins.
 */
@Listeners( Unix_Listener.class )

public class DownloadsUnix 
{
	ConfigFileReader configFileReader;
	WebDriver driver;
	ChromeOptions options;
	testLinks tl1;
	String scr_flag="yes";
	
	String proxy="10.123.104.10:3128";
	
	/**
	 * alwaysRun makes setup happen even when groups are filtered, since every test uses the driver
	 * created here.
	 */
	@BeforeSuite(alwaysRun = true)
	public void setupSuite(ITestContext context) 
	{
		String propertyFilePath= "1ZS//configs//Configuration.properties";
		configFileReader= new ConfigFileReader(propertyFilePath);

		// Other suite code reads these objects by the exact keys "CFR" and "WebDriver".
		context.setAttribute("CFR", configFileReader);
		// This must be set before the ChromeDriver is built.
		System.setProperty("webdriver.chrome.driver",configFileReader.getDriverPath());
				
		
		options = new ChromeOptions();
		options.setBinary(configFileReader.getBinary_path());
		options.addArguments("--disable-gpu");
        options.addArguments("--no-sandbox");
		
		
		driver =  new ChromeDriver(options);
				
		context.setAttribute("WebDriver", driver);
		
		driver.manage().deleteAllCookies();
		driver.manage().window().maximize();
		
		// The implicit wait applies to every element lookup on this driver.
		driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
		driver.manage().timeouts().pageLoadTimeout(30, TimeUnit.SECONDS);
		
		// checkMainURL expects the browser to be left on this page, so the configured URL must end
		// up at its expected URL and title.
		driver.get(configFileReader.getApplicationUrl());
	}
	
	
	@AfterSuite(alwaysRun = true)
	public void tearDown()
	{
		driver.quit();
	}
	
	@Test()
	public void checkMainURL(ITestContext context) 
	{
		// To pass screenshot flag to after method
		context.setAttribute("scr_flag", "yes");
		// To pass screenshot flag to after method ends here
		
		String expectedUrl = "http://www.downloads.example/en/software_downloads/index.shtml";
		String actualUrl = driver.getCurrentUrl();
		
		Assert.assertEquals(actualUrl, expectedUrl);
		
		String expectedTitle = "Acme - Software Downloads - Select your device type";
		String actualTitle = driver.getTitle();
		
		Assert.assertEquals(actualTitle, expectedTitle);
		
	}
	
	
	@Test()
	public void checkURLStatus(ITestContext context) 
	{
		String url_list =configFileReader.getURL_list();
		SoftAssert softAssertion = new SoftAssert();
				
		// To pass screenshot flag to after method
		context.setAttribute("scr_flag", "no");
		// To pass screenshot flag to after method ends here
		
	        // URL file which contains URLS separated by new line
		try(BufferedReader bufferedReaderObject = new BufferedReader(new FileReader(url_list))){
	        
	        // Each line is one URL, and blank lines are requested as they are.
	        for(String url= bufferedReaderObject .readLine(); url != null ;  url = bufferedReaderObject .readLine())
	        {
	        	int status_code=new testLinks().httpResponseCodeViaGet(url);
	        	if(200!=status_code)
	        	{
	        		System.out.println(url + " gave a response code of "+status_code);
	        		// A soft failure lets the loop check every URL; assertAll then fails the test
	        		// once.
	        		softAssertion.assertTrue(false);
	        		
	        		// To pass screenshot flag to after method
	        		context.setAttribute("scr_flag", "no");
	        		// To pass screenshot flag to after method ends here
	        	}
	        }
		}
		catch(IOException e)
		{
		  // If the list file cannot be read, the check fails.
		  e.printStackTrace();
		  softAssertion.fail("Cannot read the URL list " + url_list, e);
		}
		
		softAssertion.assertAll();
	}

}
