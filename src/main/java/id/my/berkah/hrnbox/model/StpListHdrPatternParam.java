/*
 * Carries one row returned by ModelIFMCTLR.getStpListHdrPattern. It holds the values
 * doStpSaveHdrItemPattern takes: pattern description, item, seq, control by and total digits. It
 * adds the item code and description, a description field beside each create, modify and expire
 * user, and a display sample, all as Strings. A row is read-only to callers, and any field the
 * select leaves out stays null.
 */
package id.my.berkah.hrnbox.model;

/** One row of a list query; MyBatis fills the fields from the mapper's result columns. */
public class StpListHdrPatternParam {
	private String id;
	private String patterndesc;
	private String itemid;
	private String itemcode;
	private String itemdesc;
	private String seqid;
	private String prompt;
	private String controlby;
	private String totaldigit;
	private String flag;
	private String createby;
	private String createbydesc;
	private String createdate;
	private String modifyby;
	private String modifybydesc;
	private String modifydate;
	private String expiredby;
	private String expiredbydesc;
	private String expireddate;
	private String displaysample;

	public String getId() { return id; }
	public String getPatterndesc() { return patterndesc; }
	public String getItemid() { return itemid; }
	public String getItemcode() { return itemcode; }
	public String getItemdesc() { return itemdesc; }
	public String getSeqid() { return seqid; }
	public String getPrompt() { return prompt; }
	public String getControlby() { return controlby; }
	public String getTotaldigit() { return totaldigit; }
	public String getFlag() { return flag; }
	public String getCreateby() { return createby; }
	public String getCreatebydesc() { return createbydesc; }
	public String getCreatedate() { return createdate; }
	public String getModifyby() { return modifyby; }
	public String getModifybydesc() { return modifybydesc; }
	public String getModifydate() { return modifydate; }
	public String getExpiredby() { return expiredby; }
	public String getExpiredbydesc() { return expiredbydesc; }
	public String getExpireddate() { return expireddate; }
	public String getDisplaysample() { return displaysample; }
}
