package unix;

import dataProvider.ConfigFileReader;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.testng.ITestContext;
import org.testng.ITestResult;
import org.testng.TestListenerAdapter;

/**
 * On a failed test whose context holds "scr_flag" "yes", this saves a screenshot of the browser
 * stored under "WebDriver" as <test method>.png in the screenshot folder of the settings under "CFR".
 */
public class Unix_Listener extends TestListenerAdapter 
{
	@Override
	public void onTestFailure(ITestResult result)
	{
		ITestContext context = result.getTestContext();
		if("yes".equals(context.getAttribute("scr_flag")))
		{
			WebDriver driver = (WebDriver) context.getAttribute("WebDriver");
			ConfigFileReader configFileReader = (ConfigFileReader) context.getAttribute("CFR");
			File screenshot = new File(configFileReader.getScreenshot_path(), result.getMethod().getMethodName() + ".png");
			try
			{
				screenshot.getParentFile().mkdirs();
				Files.write(screenshot.toPath(), ((TakesScreenshot) driver).getScreenshotAs(OutputType.BYTES));
				System.out.println("Screenshot saved to " + screenshot.getPath());
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
	}
}
