INSERT INTO picture (`title`, `image_url`, `thumb_url`, `description`, `source`, `who`, `where`, `when`, `type`)
VALUES ('میدان توپخانه', 'http://pictures.example/images/4/toopkhane.jpg', 'http://pictures.example/thumbs/4/toopkhane.jpg', 'میدان توپخانه با ساختمان بلدیه', 'آرشیو عکس', 'عکاس دربار', 'تهران', '۱۲۹۰', 4);
INSERT INTO picture (`title`, `image_url`, `thumb_url`, `description`, `source`, `who`, `where`, `when`, `type`)
VALUES ('دروازه دولت', 'http://pictures.example/images/4/darvaze_dolat.jpg', 'http://pictures.example/thumbs/4/darvaze_dolat.jpg', 'یکی از دروازه های شهر', 'آرشیو عکس', '', '', 'دوره قاجار', 4);
INSERT INTO picture (`title`, `image_url`, `thumb_url`, `description`, `source`, `who`, `where`, `when`, `type`)
VALUES ('خیابان لاله زار', 'http://pictures.example/images/4/lalezar.jpg', 'http://pictures.example/thumbs/4/lalezar.jpg', 'خیابان لاله زار در شب', '', 'عکاس ناشناس', 'تهران', '', 4);
