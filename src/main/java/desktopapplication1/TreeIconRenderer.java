/*
 * Gives each node of a script tree an icon and, for some folders, a French tooltip, chosen by the
 * node's text. The icons are loaded once per renderer from image files beside the class. Each
 * paint call first lets the default renderer set colours and a folder or leaf icon, applies one
 * shared font stored in ArbreCellRenderer2, then walks a single if-else chain of exact names and
 * prefixes in which the first match wins. Nodes that match nothing keep the default or leaf icon
 * and lose any tooltip left from the previous cell.
 */
package desktopapplication1;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

final class TreeIconRenderer extends DefaultTreeCellRenderer {

    /**
     * Has no leading slash, so Class.getResource resolves it inside the package folder of this
     * class; a file that is not found gives a null URL, the ImageIcon constructor fails on it, and
     * the renderer cannot be created.
     */
    private String iconPath = "resources/IconesOceane/SoftTree/";
    // Icônes de l'arbre des scripts
    private ImageIcon softwareIcon = new ImageIcon(this.getClass().getResource(iconPath + "winSoftware.png"));
    /**
     * Shared by the Win and Win64 nodes, which differ only in their tooltip.
     */
    private ImageIcon windowsIcon = new ImageIcon(this.getClass().getResource(iconPath + "winWin.png"));
    /**
     * Used for both the level 0 and level 1 admin folders.
     */
    private ImageIcon adminIcon = new ImageIcon(this.getClass().getResource(iconPath + "winAdmin.png"));
    private ImageIcon printerIcon = new ImageIcon(this.getClass().getResource(iconPath + "winPrinter.png"));
    private ImageIcon saveIcon = new ImageIcon(this.getClass().getResource(iconPath + "winSave.png"));
    private ImageIcon serviceIcon = new ImageIcon(this.getClass().getResource(iconPath + "winService.png"));
    private ImageIcon inventoryIcon = new ImageIcon(this.getClass().getResource(iconPath + "winInventory.png"));
    private ImageIcon userIcon = new ImageIcon(this.getClass().getResource(iconPath + "winUser.png"));
    private ImageIcon emailIcon = new ImageIcon(this.getClass().getResource(iconPath + "winEmail.png"));
    private ImageIcon messageIcon = new ImageIcon(this.getClass().getResource(iconPath + "winMessage.png"));
    private ImageIcon energyIcon = new ImageIcon(this.getClass().getResource(iconPath + "winEnergy.png"));
    private ImageIcon wakeOnIcon = new ImageIcon(this.getClass().getResource(iconPath + "winWakeOn.png"));
    private ImageIcon dellIcon = new ImageIcon(this.getClass().getResource(iconPath + "winDell.png"));
    private ImageIcon scriptListAdminIcon = new ImageIcon(this.getClass().getResource(iconPath + "winScriptListAdmin.png"));
    private ImageIcon adminListIcon = new ImageIcon(this.getClass().getResource(iconPath + "winAdminList.png"));
    private ImageIcon freewareIcon = new ImageIcon(this.getClass().getResource(iconPath + "winFreeware.png"));
    /**
     * Shared by all the education titles matched below: names starting with TICE, plus MecaTools,
     * IndexEducation, SCENARI, EcoleOneClick and MultiMaths.
     */
    private ImageIcon ticeIcon = new ImageIcon(this.getClass().getResource(iconPath + "winTICE.png"));
    private ImageIcon gaiaHumaineIcon = new ImageIcon(this.getClass().getResource(iconPath + "winGaiaHumaine.png"));
    private ImageIcon adobeIcon = new ImageIcon(this.getClass().getResource(iconPath + "winAdobe.png"));
    /**
     * Used for Autodesk, DS and DSSolidWorks.
     */
    private ImageIcon threeDIcon = new ImageIcon(this.getClass().getResource(iconPath + "win3D.png"));
    private ImageIcon antivirusIcon = new ImageIcon(this.getClass().getResource(iconPath + "winAntivirus.png"));
    private ImageIcon appleIcon = new ImageIcon(this.getClass().getResource(iconPath + "winApple.png"));
    /**
     * Used for CIEL and for any name starting with EBP.
     */
    private ImageIcon comptaIcon = new ImageIcon(this.getClass().getResource(iconPath + "winCompta.png"));
    private ImageIcon graphicIcon = new ImageIcon(this.getClass().getResource(iconPath + "winGraphic.png"));
    private ImageIcon googleIcon = new ImageIcon(this.getClass().getResource(iconPath + "winGoogle.png"));
    private ImageIcon menerveIcon = new ImageIcon(this.getClass().getResource(iconPath + "winMenerve.png"));
    private ImageIcon microsoftIcon = new ImageIcon(this.getClass().getResource(iconPath + "winMicrosoft.png"));
    private ImageIcon mozillaIcon = new ImageIcon(this.getClass().getResource(iconPath + "winMozilla.png"));
    private ImageIcon msOfficeIcon = new ImageIcon(this.getClass().getResource(iconPath + "winMSOffice.png"));
    private ImageIcon mySqlIcon = new ImageIcon(this.getClass().getResource(iconPath + "winMySQL.png"));
    /**
     * Used for Game and for any name starting with SeriousGame.
     */
    private ImageIcon gameIcon = new ImageIcon(this.getClass().getResource(iconPath + "WinGame.png"));
    private ImageIcon windowsLiveIcon = new ImageIcon(this.getClass().getResource(iconPath + "winWindowsLive.png"));
    /**
     * Used for the Oracle node; OracleDatabase gets databaseIcon because these tests compare whole
     * names.
     */
    private ImageIcon javaIcon = new ImageIcon(this.getClass().getResource(iconPath + "winJava.png"));
    private ImageIcon databaseIcon = new ImageIcon(this.getClass().getResource(iconPath + "winDatabase.png"));
    /**
     * Used for Driver, Citrix, Efficient, FourTeam, KCSoftwares, SoftPerfect and Wise.
     */
    private ImageIcon toolIcon = new ImageIcon(this.getClass().getResource(iconPath + "winTool.png"));
    private ImageIcon mairieIcon = new ImageIcon(this.getClass().getResource(iconPath + "winMairie.png"));
    private ImageIcon fashionIcon = new ImageIcon(this.getClass().getResource(iconPath + "winFashion.png"));
    private ImageIcon monitorSizeIcon = new ImageIcon(this.getClass().getResource(iconPath + "winMonitorSize.png"));
    private ImageIcon certificateIcon = new ImageIcon(this.getClass().getResource(iconPath + "winCertificate.png"));
    private ImageIcon adminIconAlt1 = new ImageIcon(this.getClass().getResource(iconPath + "winAdmin.png"));
    private ImageIcon adminIconAlt2 = new ImageIcon(this.getClass().getResource(iconPath + "winAdmin.png"));
    private ImageIcon adminIconAlt3 = new ImageIcon(this.getClass().getResource(iconPath + "winAdmin.png"));
    private ImageIcon adminIconAlt4 = new ImageIcon(this.getClass().getResource(iconPath + "winAdmin.png"));
    private ImageIcon scriptListSoftIcon = new ImageIcon(this.getClass().getResource(iconPath + "winScriptListSoft.png"));
    private ImageIcon softListIcon = new ImageIcon(this.getClass().getResource(iconPath + "winSoftList.png"));

    /**
     * When applyStyle is true the text also gets a plain font of size 0 and a white colour; the
     * icon and tooltip are set in either case.
     */
    private void setIconAndTooltip(Boolean applyStyle, ImageIcon icon, String tooltip) {
        if (applyStyle) {
            this.setFont(new Font("", Font.PLAIN, 0));
            this.setForeground(Color.WHITE);
        }
        this.setIcon(icon);
        this.setToolTipText(tooltip);
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // The superclass sets colours, the tree's font and a folder or leaf icon for this cell,
        // and returns this renderer, so every change below shows in the returned component.
        Component superComponent = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        // GetFontTrick
        if (ArbreCellRenderer2.showFolderIcons) {
            ArbreCellRenderer2.showFolderIcons = false;
            ArbreCellRenderer2.treeFont = this.getFont();
        }
        this.setFont(ArbreCellRenderer2.treeFont);

        // Icones feuilles
        if (leaf) {
            this.setIcon(softwareIcon);
        }

        // Tests run in order and stop at the first hit, so a prefix test catches every name
        // starting with it before any later exact test is reached; for example a node named
        // TICEMaths takes the TICE branch.
        String valueAsString = value.toString();
        // contentEquals compares characters only, so wrapping each literal in new String makes no
        // difference to the match.
        if (valueAsString.contentEquals(new String("Win"))) {
            setIconAndTooltip(false, windowsIcon, "Windows 32 bits");
        } else if (valueAsString.contentEquals(new String("Win64"))) {
            setIconAndTooltip(false, windowsIcon, "Windows 64 bits");
        } else if (valueAsString.contentEquals(new String("0_Admin_0"))) {
            setIconAndTooltip(false, adminIcon, "Scripts d'administration de niveau 0");
        } else if (valueAsString.contentEquals(new String("1_Admin_1"))) {
            setIconAndTooltip(false, adminIcon, "Scripts d'administration de niveau 1");
        } else if (valueAsString.contentEquals(new String("2_Monitor_2"))) {
            setIconAndTooltip(false, monitorSizeIcon, "Scripts de gestion des drivers de moniteurs");
        } else if (valueAsString.contentEquals(new String("2_Printer_2"))) {
            setIconAndTooltip(false, printerIcon, "Scripts de gestion d'imprimante");
        } else if (valueAsString.contentEquals(new String("3_Save_3"))) {
            setIconAndTooltip(false, saveIcon, "Scripts permettant de sauvegarder vos données, vos systèmes, ou de gagner de l'espace disque");
        } else if (valueAsString.contentEquals(new String("4_Service_4"))) {
            setIconAndTooltip(false, serviceIcon, "Scripts de gestion des services");
        } else if (valueAsString.contentEquals(new String("5_Inventory_5"))) {
            setIconAndTooltip(false, inventoryIcon, "Scripts de gestion d'inventaire");
        } else if (valueAsString.contentEquals(new String("6_User_6"))) {
            setIconAndTooltip(false, userIcon, "Scripts de gestion des utilisateurs et des groupes");
        } else if (valueAsString.contentEquals(new String("7_Email_7"))) {
            setIconAndTooltip(false, emailIcon, "Scripts de gestion d'envoie d'emails");
        } else if (valueAsString.contentEquals(new String("7_Message_7"))) {
            setIconAndTooltip(false, messageIcon, "Scripts de gestion de messages sonores, textes ou vocaux");
        } else if (valueAsString.contentEquals(new String("8_Energy_8"))) {
            setIconAndTooltip(false, energyIcon, "Scripts de gestion d'alimentation des ordinateurs");
        } else if (valueAsString.contentEquals(new String("9_WakeOn_9"))) {
            setIconAndTooltip(false, wakeOnIcon, "Scripts permettant de configurer le wake on lan ");
        } else if (valueAsString.contentEquals(new String("9__Dell")) || valueAsString.startsWith(new String("Dell"))) {
            setIconAndTooltip(false, dellIcon, "Scripts permettant de configurer le wake on lan ");
        } else if (valueAsString.contentEquals(new String("9_z_ScriptListe_9"))) {
            setIconAndTooltip(false, scriptListAdminIcon, "Ce répertoire permet de sauvegarder des listes de scripts d'administration");
        } else if (valueAsString.startsWith(new String("AdminList"))) {
            setIconAndTooltip(false, adminListIcon, "");
        } else if (valueAsString.startsWith(new String("Freeware"))) {
            setIconAndTooltip(false, freewareIcon, "");
        } else if (valueAsString.startsWith(new String("TICE"))) {
            setIconAndTooltip(false, ticeIcon, "");
        } else if (valueAsString.contentEquals(new String("MecaTools"))) {
            setIconAndTooltip(false, ticeIcon, "");
        } else if (valueAsString.contentEquals(new String("IndexEducation"))) {
            setIconAndTooltip(false, ticeIcon, "");
        } else if (valueAsString.contentEquals(new String("SCENARI"))) {
            setIconAndTooltip(false, ticeIcon, "");
        } else if (valueAsString.contentEquals(new String("EcoleOneClick"))) {
            setIconAndTooltip(false, ticeIcon, "");
        } else if (valueAsString.contentEquals(new String("MultiMaths"))) {
            setIconAndTooltip(false, ticeIcon, "");
        } else if (valueAsString.contentEquals(new String("GaiaHumaine"))) {
            setIconAndTooltip(false, gaiaHumaineIcon, "");
        } else if (valueAsString.contentEquals(new String("Autodesk"))) {
            setIconAndTooltip(false, threeDIcon, "");
        } else if (valueAsString.contentEquals(new String("Driver"))) {
            setIconAndTooltip(false, toolIcon, "");
        } else if (valueAsString.contentEquals(new String("DS"))) {
            setIconAndTooltip(false, threeDIcon, "");
        } else if (valueAsString.contentEquals(new String("DSSolidWorks"))) {
            setIconAndTooltip(false, threeDIcon, "");
        } else if (valueAsString.startsWith(new String("Adobe"))) {
            setIconAndTooltip(false, adobeIcon, "");
        } else if (valueAsString.contentEquals(new String("Antivirus"))) {
            setIconAndTooltip(false, antivirusIcon, "");
        } else if (valueAsString.contentEquals(new String("Apple"))) {
            setIconAndTooltip(false, appleIcon, "");
        } else if (valueAsString.contentEquals(new String("CIEL"))) {
            setIconAndTooltip(false, comptaIcon, "");
        } else if (valueAsString.startsWith(new String("EBP"))) {
            setIconAndTooltip(false, comptaIcon, "");
        } else if (valueAsString.contentEquals(new String("Google"))) {
            setIconAndTooltip(false, googleIcon, "");
        } else if (valueAsString.contentEquals(new String("Toolbar"))) {
            setIconAndTooltip(false, menerveIcon, "");
        } else if (valueAsString.contentEquals(new String("Microsoft")) || valueAsString.contentEquals(new String("WindowsComponent"))) {
            setIconAndTooltip(false, microsoftIcon, "");
        } else if (valueAsString.startsWith(new String("Mozilla"))) {
            setIconAndTooltip(false, mozillaIcon, "");
        } else if (valueAsString.contentEquals(new String("MicrosoftOffice"))) {
            setIconAndTooltip(false, msOfficeIcon, "");
        } else if (valueAsString.contentEquals(new String("MySQL"))) {
            setIconAndTooltip(false, mySqlIcon, "");
        } else if (valueAsString.contentEquals(new String("Game"))) {
            setIconAndTooltip(false, gameIcon, "");
        } else if (valueAsString.startsWith(new String("SeriousGame"))) {
            setIconAndTooltip(false, gameIcon, "");
        } else if (valueAsString.contentEquals(new String("WindowsLive"))) {
            setIconAndTooltip(false, windowsLiveIcon, "");
        } else if (valueAsString.contentEquals(new String("Oracle"))) {
            setIconAndTooltip(false, javaIcon, "");
        } else if (valueAsString.contentEquals(new String("OracleDatabase"))) {
            setIconAndTooltip(false, databaseIcon, "");
        } else if (valueAsString.contentEquals(new String("Citrix"))) {
            setIconAndTooltip(false, toolIcon, "");
        } else if (valueAsString.contentEquals(new String("Efficient"))) {
            setIconAndTooltip(false, toolIcon, "");
        } else if (valueAsString.contentEquals(new String("FourTeam"))) {
            setIconAndTooltip(false, toolIcon, "");
        } else if (valueAsString.contentEquals(new String("KCSoftwares"))) {
            setIconAndTooltip(false, toolIcon, "");
        } else if (valueAsString.contentEquals(new String("SoftPerfect"))) {
            setIconAndTooltip(false, toolIcon, "");
        } else if (valueAsString.contentEquals(new String("Wise"))) {
            setIconAndTooltip(false, toolIcon, "");
        } else if (valueAsString.contentEquals(new String("Mairie"))) {
            setIconAndTooltip(false, mairieIcon, "");
        } else if (valueAsString.contentEquals(new String("Lectra"))) {
            setIconAndTooltip(false, fashionIcon, "");
        } else if (valueAsString.contentEquals(new String("1_Certificat_1"))) {
            setIconAndTooltip(false, certificateIcon, "");
        } else if (valueAsString.startsWith(new String("DriverGraphic"))) {
            setIconAndTooltip(false, graphicIcon, "");
        } else if (valueAsString.contentEquals(new String(""))) {
            setIconAndTooltip(false, adminIcon, "");
        } else if (valueAsString.contentEquals(new String(""))) {
            setIconAndTooltip(false, adminIcon, "");
        } else if (valueAsString.contentEquals(new String(""))) {
            setIconAndTooltip(false, adminIcon, "");
        } else if (valueAsString.startsWith(new String("SoftwareList"))) {
            setIconAndTooltip(false, softListIcon, "");
        } else if (valueAsString.contentEquals(new String("Z_ScriptListe_Z"))) {
            setIconAndTooltip(false, scriptListSoftIcon, "Ce répertoire permet de sauvegarder des listes de scripts de logiciels");
        } else {
            // The same renderer paints every cell, so the tooltip is cleared here; otherwise one
            // set for an earlier node would stay on this one.
            setToolTipText(null); //no tool tip
        }

        // Gestion :: Espacement des Icones/Labels
        this.setIconTextGap(2);
        // Returned instead of this, but both are the same object.
        return superComponent;
    }
}
