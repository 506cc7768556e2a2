/*
 * Checks testLinks against the local downloads site: single GET and POST response codes, and the
 * printed report and return value of getRespCodes over a list that holds a missing page.
 */
package unix;

import org.testng.Assert;
import org.testng.annotations.Test;

public class TestLinksTest 
{
	static final String SITE = DownloadsUnixTest.SITE;
	
	@Test
	public void getGivesEachPagesCode() 
	{
		Assert.assertEquals(new testLinks().httpResponseCodeViaGet(SITE + "index.shtml"), 200);
		Assert.assertEquals(new testLinks().httpResponseCodeViaGet(SITE + "missing.shtml"), 404);
	}
	
	@Test
	public void postGivesTheServersCode() 
	{
		// The static page rejects POST with 405, so the method is expected to return the server's
		// code.
		Assert.assertEquals(new testLinks().httpResponseCodeViaPost(SITE + "index.shtml"), 405);
	}
	
	@Test
	public void getRespCodesPrintsEachUrlWithItsCode() 
	{
		// The one-element array lets the lambda store the returned value, since a captured local
		// must be effectively final.
		int[] returned = {-1};
		String out = DownloadsUnixTest.printed(() -> returned[0] = new testLinks(DownloadsUnixTest.MISSING_LIST).getRespCodes());
		Assert.assertEquals(returned[0], 0);
		Assert.assertTrue(out.contains(SITE + "index.shtml\n200\n"), out);
		// A non-200 URL prints its report line between the URL and its code.
		Assert.assertTrue(out.contains(SITE + "missing.shtml\n" + SITE + "missing.shtml gave a response code of 404\n404\n"), out);
	}
}
